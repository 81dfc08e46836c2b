/*
 * Builds the BER value of a request for a listing of secret identifiers, and decodes its reply as
 * an EnumResponse. After the three base elements it appends a null-terminated UTF-8 filter and an
 * integer buffer size, then encodes the sequence into packet.
 */
package com.novell.security.sso.ldap.ber;

import com.novell.ldap.asn1.ASN1Integer;
import com.novell.ldap.asn1.ASN1OctetString;
import com.novell.security.sso.SSException;

import java.io.IOException;
import java.util.Arrays;

public class EnumRequest extends SSRequest
{
    private int maxBufferSize;
    private String filter;

    public EnumRequest(int flags, String objName, String searchStr, 
                int maxBuffSize)
    {
        super("2.16.840.1.113719.1.148.100.13", flags, objName, false);

        // An empty search string is replaced by "*". A null one throws NullPointerException here
        // because length() is called on it.
        if (searchStr.length() == 0)
            filter = "*";
        else
            filter = searchStr;

        maxBufferSize = maxBuffSize;

        constructPacket();
    }

    public Object createExtendedResponse(String id, byte[] berValue) 
    {
        return new EnumResponse(berValue);
    }

    protected void constructPacket() throws SSException
    {
        super.constructPacket(false);

        try
        {
            filter += '\000';
            ASN1OctetString asn1_search = 
                    new ASN1OctetString(filter.getBytes("UTF-8"));
            ASN1Integer asn1_size = new ASN1Integer(maxBufferSize);

            asn1_seq.add(asn1_search);
            // The size follows the filter, so the encoded order is 772, flags, name, filter, size.
            asn1_seq.add(asn1_size);
            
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
