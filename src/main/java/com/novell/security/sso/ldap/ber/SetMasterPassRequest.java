/*
 * Builds the BER value of a request that carries a master password and its hint, appended after
 * the three base elements. Each is copied into a temp char array with a trailing null, converted
 * to UTF-8 bytes through a CharToByteConverter, and wrapped as an octet string. The finally block
 * fills the temp char arrays with nulls and the octet-string byte arrays with zeros, whether or
 * not encoding succeeded.
 */
package com.novell.security.sso.ldap.ber;

import com.novell.ldap.asn1.ASN1OctetString;
import com.novell.security.sso.SSException;

import java.io.IOException;
import java.util.Arrays;

import sun.io.CharToByteConverter;

public class SetMasterPassRequest extends SSRequest
{
    private transient char[] mpass;
    private transient char[] mhint;

    public SetMasterPassRequest(int flags, String objName, char[] masterPass, 
                char[] hint)
    {
        super("2.16.840.1.113719.1.148.100.17", flags, objName, false);

        // Both arrays are kept by reference. constructPacket reads their lengths, so neither may
        // be null; an empty array still sends a lone null byte.
        mpass = masterPass;
        mhint = hint;

        constructPacket();
    }

    protected void constructPacket() throws SSException
    {
        super.constructPacket(false);

        ASN1OctetString asn1_pass = null;
        ASN1OctetString asn1_hint = null;
        char[]temppass = null;
        char[] temphint = null;

        try
        {
        	// get a converter
            CharToByteConverter conv = 
                   CharToByteConverter.getConverter(SSExtension.ENCODING);           
            // A password of length 3 gives a 4-char temp array whose last char is the terminator.
            temppass = new char[mpass.length +1]; //append a null byte in temp
            System.arraycopy(mpass, 0, temppass, 0,  mpass.length);
            temppass[mpass.length] = '\000';
            temphint = new char[mhint.length +1]; //append a null byte in temp
            System.arraycopy(mhint, 0, temphint, 0,  mhint.length);
            temphint[mhint.length] = '\000';
            byte[] passbuf = conv.convertAll(temppass);
            byte[] hintbuf = conv.convertAll(temphint);
            
            asn1_pass = new ASN1OctetString(passbuf);
            asn1_hint = new ASN1OctetString(hintbuf);

            asn1_seq.add(asn1_pass);
            asn1_seq.add(asn1_hint);
            asn1_seq.encode(enc, out);

            if (packet != null)
                Arrays.fill(packet, (byte) 0);

            // toByteArray returns a new array, so the clearing in the finally block does not touch
            // packet.
            packet = out.toByteArray();
        }
        catch (IOException ioe)
        {
            throw new SSException(-849, ioe);
        }
        finally
        {
            if (asn1_pass != null)
            {
                byte[] passbuf = asn1_pass.byteValue();
                Arrays.fill(passbuf, (byte) 0);
            }

            if (temppass != null)
                Arrays.fill(temppass, '\000');

            if (asn1_hint != null)
            {
                byte[] hintbuf = asn1_hint.byteValue();
                Arrays.fill(hintbuf, (byte) 0);
            }
               
            if (temphint != null)
                Arrays.fill(temphint, '\000');
        }
    }
}
