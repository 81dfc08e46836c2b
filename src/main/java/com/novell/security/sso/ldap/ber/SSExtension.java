/*
 * Base for the request and response value classes; it pairs an OID with the encoded BER bytes held
 * in packet. getEncodedValue hands out a copy, equality and hashing combine the OID with the
 * packet contents, and finalize zeroes the packet bytes.
 */
package com.novell.security.sso.ldap.ber;

import java.io.Serializable;
import java.util.Arrays;

public abstract class SSExtension implements Serializable
{
	public static final String ENCODING = "UTF-8";
	
    protected transient byte[] packet;
    private String oid;



    public SSExtension(String oid)
    {
        this.oid = oid;
    }

    public SSExtension(String oid, byte[] value)
    {
        this(oid);
        packet = value;
    }

    public byte[] getEncodedValue()
    {
    	byte[] packetbuf; 
    	
    	if (packet != null)
    	{
    		packetbuf = new byte[packet.length];
    	    System.arraycopy(packet, 0, packetbuf, 0, packet.length);
        
    	    return packetbuf;
    	}
    	
    	// Returns null, not an empty array, when no packet has been set.
    	return null;
    }

    public String getID()
    {
        return oid;
    }

    public boolean equals(Object obj)
    {
        // Two extensions with the same OID and both packets null are equal, because Arrays.equals
        // treats two nulls as equal.
        return (obj != null && obj instanceof SSExtension &&
                oid.equals(((SSExtension)obj).oid) && 
                Arrays.equals(packet, ((SSExtension)obj).packet));
    }

    public int hashCode()
    {
        // A null packet hashes as the OID alone, which matches equals treating null packets alike.
        return (new StringBuffer().append(oid).append((packet == null ? "" : new String(packet)))
            .toString()).hashCode();
    }

    public String toString()
    {
        return new StringBuffer().append(getClass().getName())
               .append(" OID: ").append(oid).toString();
    }
    
    protected void finalize() throws Throwable
    {
    	if (packet != null)
    		Arrays.fill(packet, (byte) 0);
    }
  
}
