/*
 * Decodes the reply to an enumeration request. The base class first reads an optional leading
 * error code; this class then reads an integer count and a string of secret identifiers, each only
 * if the sequence still has elements. The identifiers are kept as a char array, handed out as
 * copies, and overwritten with spaces at finalization.
 */
package com.novell.security.sso.ldap.ber;

import com.novell.ldap.asn1.ASN1Integer;
import com.novell.ldap.asn1.ASN1OctetString;

import java.io.IOException;
import java.util.Arrays;

public class EnumResponse extends SSResponse
{

    private int idCount;
    private char[] secretIDs;

    public EnumResponse(byte[] value)
    {
        super("2.16.840.1.113719.1.148.100.14", value);
    }

    public int getCount()
    {
        return idCount;
    }

    public char[] getEnumeration()
    {
        // Returns an empty array, not null, when the reply had no identifier string. Otherwise it
        // returns a copy, so callers cannot change the stored chars.
        if (secretIDs == null)
            return new char[0];

        char[] newbuf = new char[secretIDs.length];
        System.arraycopy(secretIDs, 0, newbuf, 0, secretIDs.length);
 
        return newbuf;
    }

    protected void finalize() throws Throwable
    {
        if (secretIDs != null)
            Arrays.fill(secretIDs, ' ');

        super.finalize();
    }

    protected void parsePacket() throws IOException
    {

        super.parsePacket();

        int size = asn1_seq.size();

        if (packetIdx < size)
        {
            ASN1Integer asn1_int = (ASN1Integer) asn1_seq.get(packetIdx++);
            idCount = asn1_int.intValue();
        }

        if (packetIdx < size)
        {
            ASN1OctetString asn1_string = 
                            (ASN1OctetString) asn1_seq.get(packetIdx++);
            // formatString cuts the text at its first null char, so anything after the first
            // terminator is dropped.
            secretIDs = formatString(asn1_string);
        }
    }

}
