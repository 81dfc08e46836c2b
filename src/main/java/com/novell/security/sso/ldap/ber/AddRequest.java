/*
 * Builds the BER value of an extended request that names one secret. The superclass adds the
 * integer 772, the flags and the null-terminated object name; this class then appends the
 * null-terminated UTF-8 secret identifier and encodes the whole sequence into packet.
 */
package com.novell.security.sso.ldap.ber;

import com.novell.ldap.asn1.ASN1OctetString;
import com.novell.security.sso.SSException;

import java.io.IOException;
import java.util.Arrays;

public class AddRequest extends SSRequest
{
    private String secretIdentifier;

    public AddRequest(int flags, String objName, String secretID)
    {
        super("2.16.840.1.113719.1.148.100.7", flags, objName, false);

        secretIdentifier = secretID;

        constructPacket();
    }

    protected void constructPacket() throws SSException
    {
        super.constructPacket(false);

        try
        {
            // A trailing null is appended, so an identifier "abc" is sent as the four bytes a, b,
            // c, 0.
            secretIdentifier += '\000';
            ASN1OctetString asn1_sec = new ASN1OctetString(
                                secretIdentifier.getBytes("UTF-8"));
 
            asn1_seq.add(asn1_sec);
            
            asn1_seq.encode(enc, out);

            if (packet != null)
                Arrays.fill(packet, (byte) 0);

            packet = out.toByteArray();
        }
        catch (IOException ioe)
        {
            throw new SSException(-849, ioe);
        }
    }
}
