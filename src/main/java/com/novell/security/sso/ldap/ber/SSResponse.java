/*
 * Decodes a response value as soon as it is constructed. The bytes are read into an ASN1Sequence,
 * and parsePacket, which subclasses override, walks it. packetIdx is the shared cursor; each
 * subclass calls super.parsePacket first so that the optional leading error code is consumed
 * before its own fields. Any decoding failure is printed and rethrown as an SSException.
 */
package com.novell.security.sso.ldap.ber;

import com.novell.ldap.asn1.ASN1Integer;
import com.novell.ldap.asn1.ASN1OctetString;
import com.novell.ldap.asn1.ASN1Sequence;
import com.novell.ldap.asn1.LBERDecoder;
import com.novell.security.sso.SSException;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import sun.io.ByteToCharConverter;

public class SSResponse extends SSExtension
{
    protected transient ASN1Sequence asn1_seq;
    protected transient LBERDecoder dec;
    protected transient ByteArrayInputStream in;
    protected transient int error;
    protected int packetIdx;

    public SSResponse(String oid, byte[] packet) throws SSException
    {
        super(oid);
        in = new ByteArrayInputStream(packet);
        asn1_seq = new ASN1Sequence();
        dec = new LBERDecoder();

        try
        {
            asn1_seq = (ASN1Sequence)dec.decode(in);
            // parsePacket runs inside this constructor, before subclass field initializers, so any
            // subclass field it sets must not have an initializer or the value would be
            // overwritten.
            parsePacket();
        }
        catch (Exception ex)
        {
            // the packet content may hold secrets, so only the OID is printed
            System.out.println("response: " + oid);
            ex.printStackTrace();
             
            throw new SSException(-849, ex);
        }
    }


    public int getErrorCode()
    {
        return error;
    }

    protected static char[] formatString(ASN1OctetString asn1_string)
    throws IOException
    {
        ByteToCharConverter conv = 
            ByteToCharConverter.getConverter(SSExtension.ENCODING);
    
        // The bytes are decoded as UTF-8 and cut at the first null char. For example, "ab\0cd"
        // gives {'a','b'}; with no null the whole decoding is returned.
        char[] buff = conv.convertAll(asn1_string.byteValue());

        if (buff != null)
        {
            for (int i = 0; i < buff.length; i++)
            {
                if (buff[i] == (char) 0)
                {
                    char[] newbuff = new char[i];
                    System.arraycopy(buff, 0, newbuff, 0, i);
                    return newbuff;
                }
            }
        }

        return buff == null? new char[0] : buff;
    }


    protected void parsePacket() throws IOException
    {
        int size = asn1_seq.size();

        // When the first element is not an integer, error and packetIdx both stay at 0, so the
        // subclass starts reading at element 0.
        if (packetIdx < size && asn1_seq.get(packetIdx) instanceof ASN1Integer)
        {
            Object obj;
            obj = asn1_seq.get(packetIdx);
            if (obj instanceof ASN1Integer)
            {
                // get error code
                error = ((ASN1Integer)obj).intValue();          
                packetIdx++;
            }
        }
    }
    
}
