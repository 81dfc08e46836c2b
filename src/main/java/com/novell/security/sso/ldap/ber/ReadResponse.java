/*
 * Decodes the reply to a read request. After the optional error code it reads the secret bytes, an
 * integer of status flags, and three integer times for creation, access and modification, each
 * only while elements remain. The secret is kept as raw bytes, returned as a copy, and zeroed when
 * the object is finalized.
 */
package com.novell.security.sso.ldap.ber;

import com.novell.ldap.asn1.ASN1Integer;
import com.novell.ldap.asn1.ASN1OctetString;

import java.io.IOException;
import java.util.Arrays;

public class ReadResponse extends SSResponse
{
    private long accTime;
    private long crtTime;
    private long modTime;
    private transient byte[] secret;
    private int statFlags;

    public ReadResponse(byte[] value)
    {
        super("2.16.840.1.113719.1.148.100.4", value);
    }

    public long getAccessedTime() 
    {
        return accTime;
    }

    public long getCreatedTime()
    {
        return crtTime;
    }

    public long getModifiedTime()
    {
        return modTime;
    }


    public byte[] getSecretValue() 
    {
    	byte[] secbuf;
    	
    	// Returns an empty array rather than null when no secret was decoded.
    	if (secret == null)
    		return new byte[0];
    	secbuf = new byte[secret.length];
    	System.arraycopy(secret, 0, secbuf, 0, secret.length);
    	
        return secbuf;
    }

    public int getStatFlags() 
    {
        return statFlags;
    }

    protected void finalize() throws Throwable
    {
    	if (secret != null)
    		Arrays.fill(secret, (byte) 0);

    	super.finalize();
    }

    
    protected void parsePacket() throws IOException
    {
        super.parsePacket();

        int size = asn1_seq.size();

        if (packetIdx < size)
        {
            // get secret
        	Object obj = asn1_seq.get(packetIdx++);
            
            // A secret element that is not an octet string is still consumed and recorded as an
            // empty secret, so the integers after it keep their positions.
            if(obj instanceof ASN1OctetString){
            	ASN1OctetString asn1_string = (ASN1OctetString) obj;
            	// Unlike the string fields of other replies, these bytes are kept as sent, with no
            	// UTF-8 decoding and no cut at a null.
            	secret = asn1_string.byteValue();
            }
            else
            	secret = new byte[0];
        }

        if (packetIdx < size)
        {
            // get status flags
            ASN1Integer asn1_int = (ASN1Integer) asn1_seq.get(packetIdx++);
            statFlags = asn1_int.intValue();
        }

        if (packetIdx < size)
        {
            // get creation time
            ASN1Integer asn1_int = (ASN1Integer) asn1_seq.get(packetIdx++);
            crtTime = asn1_int.intValue();
        }

        if (packetIdx < size)
        {
            // get access time
            ASN1Integer asn1_int = (ASN1Integer) asn1_seq.get(packetIdx++);
            accTime = asn1_int.intValue();
        }

        if (packetIdx < size)
        {
            // get modified time
            ASN1Integer asn1_int = (ASN1Integer) asn1_seq.get(packetIdx++);
            modTime = asn1_int.intValue();
        }
    }
}
