/*
 * Builds the BER value of a request that removes one secret. It encodes the three base elements,
 * then the null-terminated UTF-8 secret identifier, into packet. It differs from AddRequest only
 * in the OID passed to the superclass.
 */
package com.novell.security.sso.ldap.ber;

import com.novell.ldap.asn1.ASN1OctetString;
import com.novell.security.sso.SSException;

import java.io.IOException;
import java.util.Arrays;

public class RemSecRequest extends SSRequest
{
    private String secretIdentifier;

    public RemSecRequest(int flags, String objName, String secretID)
    {
        super("2.16.840.1.113719.1.148.100.9", flags, objName, false);
        secretIdentifier = secretID;
        // This must come after the field assignment, because the superclass was told not to encode
        // and the identifier is needed here.
        constructPacket();
    }

    protected void constructPacket() throws SSException
    {
        super.constructPacket(false);

        try
        {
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
