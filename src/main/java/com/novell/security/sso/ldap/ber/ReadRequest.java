/*
 * Builds the BER value of a request to read one secret, and decodes its reply as a ReadResponse.
 * After the three base elements it appends the null-terminated UTF-8 secret identifier. Only when
 * the enhanced password is non-empty does it also append that password with a trailing null,
 * converted through a CharToByteConverter. The bytes of the password element are zeroed in the
 * finally block once the packet is built.
 */
package com.novell.security.sso.ldap.ber;

import com.novell.ldap.asn1.ASN1OctetString;
import com.novell.security.sso.SSException;

import java.io.IOException;
import java.util.Arrays;

import sun.io.CharToByteConverter;

public class ReadRequest extends SSRequest
{
    private String secretIdentifier;
    /**
     * Kept as the caller's array, not copied. constructPacket reads its length, so a null array
     * throws there.
     */
    private transient char[] enhancePass;

    public ReadRequest(int flags, String objName, String secretID, char[] erPassword)
    {
        super("2.16.840.1.113719.1.148.100.3", flags, objName, false);

        secretIdentifier = secretID;
        enhancePass = erPassword;

        constructPacket();
    }

    public Object createExtendedResponse(String id, byte[] berValue)
    {
        return new ReadResponse(berValue);
    }

    protected void constructPacket() throws SSException
    {
        super.constructPacket(false);

        ASN1OctetString asn1_er = null;
        try
        {
            secretIdentifier += '\000';
            ASN1OctetString asn1_sec = new ASN1OctetString(
                                secretIdentifier.getBytes("UTF-8"));
            
            asn1_seq.add(asn1_sec);

            // An empty array yields a four-element sequence instead of five.
            if (enhancePass.length > 0)  // we have enhancePass otherwise no-enhancedPasswd
            {
                // get a converter
                CharToByteConverter conv = 
                    CharToByteConverter.getConverter(SSExtension.ENCODING);
                /* append a null byte in this temp buffer */
                char[] temppass = new char[enhancePass.length +1];
                System.arraycopy(enhancePass, 0, temppass, 0,  enhancePass.length);
                // For a password "pw" the temp buffer is {'p','w','\0'}, so three bytes are
                // encoded.
                temppass[enhancePass.length] = '\000';
                
                // remember to clear this buffer below after the asn1_er is created
                byte[] buf = conv.convertAll(temppass);
                
                asn1_er = new ASN1OctetString(buf);
                asn1_seq.add(asn1_er);
            }

            asn1_seq.encode(enc, out);

            if (packet != null)
                Arrays.fill(packet, (byte) 0);

            packet = out.toByteArray();
        }
        catch (IOException ioe)
        {
            throw new SSException(-849, ioe);
        }
        finally
        {
        	// clear asn1_er contents
        	if (asn1_er != null)
        	{
        	    // This runs after out.toByteArray has already copied the encoding into packet, so
        	    // packet is not affected by this fill.
        	    byte[] erbuf = asn1_er.byteValue();
        	    Arrays.fill(erbuf, (byte) 0);
        	}
        }
    }
}
