/*
 * Builds the BER value of a request that carries one password. After the three base elements it
 * appends the password, copied into a temp char array with a trailing null and converted to UTF-8
 * bytes. The finally block clears the temp chars and the octet string's bytes once packet holds
 * the encoding.
 */
package com.novell.security.sso.ldap.ber;

import com.novell.ldap.asn1.ASN1OctetString;
import com.novell.security.sso.SSException;

import java.io.IOException;
import java.util.Arrays;

import sun.io.CharToByteConverter;

public class UnlockRequest extends SSRequest
{

    /**
     * Kept by reference and not cleared by this class. A null array makes constructPacket throw
     * when it reads the length.
     */
    private transient char[] unlockpass;

    public UnlockRequest(int flags, String objName, char[] pass)
    {
        super("2.16.840.1.113719.1.148.100.15", flags, objName, false);

        unlockpass = pass;

        constructPacket();
    }

    protected void constructPacket() throws SSException
    {
        super.constructPacket(false);
        
        ASN1OctetString asn1_pass = null;
        char []temppass = null;

        try
        {
        	// get a converter
            CharToByteConverter conv = 
                CharToByteConverter.getConverter(SSExtension.ENCODING);
            temppass = new char[unlockpass.length+1]; //append a null byte in the temp buffer
            System.arraycopy(unlockpass, 0, temppass, 0,  unlockpass.length);
            temppass[unlockpass.length] = '\000';
            // An empty password still converts to a single zero byte, the terminator.
            byte[] buff = conv.convertAll(temppass);
            
            asn1_pass = new ASN1OctetString(buff);

            asn1_seq.add(asn1_pass);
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
            if (asn1_pass != null)
            {
                byte[] passbuf = asn1_pass.byteValue();
                Arrays.fill(passbuf, (byte) 0);
            }

            if (temppass != null)
                Arrays.fill(temppass, '\000');
        }
    }

}
