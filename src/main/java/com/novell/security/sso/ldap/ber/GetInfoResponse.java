/*
 * Decodes the reply to the info request, which SSRequest.createExtendedResponse maps to this
 * class. Elements are read in a fixed order, each only while the sequence has more: the base error
 * code, five integers, a crypto-strength integer, the tree name and the hint. Two admin-unlock
 * elements follow only when a status bit is set, and the hidden count comes last. A short reply
 * leaves the fields it did not reach at zero or null. The hint is kept as chars, returned as a
 * copy and cleared when the object is finalized.
 */
package com.novell.security.sso.ldap.ber;

import com.novell.ldap.asn1.ASN1Integer;
import com.novell.ldap.asn1.ASN1OctetString;

import java.io.IOException;
import java.util.Arrays;

public class GetInfoResponse extends SSResponse {

    private int hiddenCount;
    private String lastAdminUnlockDN;
    private long lastAdminUnlockTime;
    private int lockCount;
    private int secretCount;
    private int status;
    private int enumBuffLen;
    private byte serverCryptoStrength;
    private String treeName;
    private int serverVersion;
    /**
     * Held as a char array rather than a String so that it can be overwritten. getHint returns
     * copies, and finalize fills the array with null chars.
     */
    private transient char [] hint;


    public GetInfoResponse(byte[] value)
    {
        super("2.16.840.1.113719.1.148.100.2", value);
    }

    public int getEnumBuffLen() 
    {
        return enumBuffLen;
    }
    
    public char [] getHint()
    {
    	char [] hintbuf;
    	
    	// An absent hint yields an empty array, never null.
    	if (hint == null)
    		return new char[0];
    	hintbuf = new char[hint.length];
    	System.arraycopy(hint, 0, hintbuf, 0, hint.length);
    	
    	return hintbuf;
    }

    public String getLastAdminUnlockDN()
    {
        return lastAdminUnlockDN;
    }

    public long getLastAdminUnlockTime()
    {
        return lastAdminUnlockTime;
    }
    
    public int getNumHiddenSecrets() 
    {
        return hiddenCount;
    }

    public int getNumLockedSecrets()
    {
        return lockCount;
    }
    
    public int getNumSecrets() 
    {
        return secretCount;
    }
    
   public byte getServerCryptoStrength()
   {
       return serverCryptoStrength;
   }
   
   public int getServerVersion()
   {
       return serverVersion;
   }
    
    public int getStatus() 
    {

        return status;
    }

    public String getTreeName()
    {
        return treeName;
    }

    
    protected void finalize() throws Throwable
    {
    	if (hint != null)
    		Arrays.fill(hint, '\0');

    	super.finalize();
    }

    protected void parsePacket() throws IOException 
    {

        super.parsePacket();

        int size = asn1_seq.size();

        if (packetIdx < size) 
        {
            // get server ver
            ASN1Integer asn1_int = (ASN1Integer) asn1_seq.get(packetIdx++);
            serverVersion = asn1_int.intValue();
        }
        
        if (packetIdx < size) 
        {
            // get lock count
            ASN1Integer asn1_int = (ASN1Integer) asn1_seq.get(packetIdx++);
            lockCount = asn1_int.intValue();
        }

        if (packetIdx < size) 
        {
            // get secret count
            ASN1Integer asn1_int = (ASN1Integer) asn1_seq.get(packetIdx++);
            secretCount = asn1_int.intValue();
        }

        if (packetIdx < size) 
        {
            // get status
            ASN1Integer asn1_int = (ASN1Integer) asn1_seq.get(packetIdx++);
            status = asn1_int.intValue();
        }
        
        if (packetIdx < size) 
        {
            // get enumerate bufsize
            ASN1Integer asn1_int = (ASN1Integer) asn1_seq.get(packetIdx++);
            enumBuffLen = asn1_int.intValue();
        }

        if (packetIdx < size)
        {
            // get server crypto strength
            ASN1Integer asn1_int = (ASN1Integer) asn1_seq.get(packetIdx++);
            // Only the low eight bits are kept, so a value of 300 comes out as 44.
            serverCryptoStrength = (byte) asn1_int.intValue();
        }

        if (packetIdx < size) 
        {
            // get tree name
            ASN1OctetString asn1_string = (ASN1OctetString) asn1_seq.get(packetIdx++);
            // formatString stops at the first null char, so a tree name sent as "T\0" becomes "T".
            treeName = new String(formatString(asn1_string));
        }
        
        if (packetIdx < size) 
        {
            // get user hint
            ASN1OctetString asn1_string = (ASN1OctetString) asn1_seq.get(packetIdx++);
            
            // Any hint from an earlier parse is overwritten before the reference is replaced.
            if (hint != null)
            	Arrays.fill(hint, ' ');
            
            hint = formatString(asn1_string);
        }

        // admin unlock details follow only when this status bit is set
        if ((status & 0x4000000) == 0x4000000)
        {
            // When the bit is clear, these two elements are taken to be absent and the next
            // element is read as the hidden count. With status 0x4000001 the test passes; with
            // 0x0000001 it does not.
            if (packetIdx < size)
            {
                // get last admin unlock time
                ASN1Integer asn1_int = (ASN1Integer) asn1_seq.get(packetIdx++);
                lastAdminUnlockTime = asn1_int.intValue();
            }

            if (packetIdx < size)
            {
                // get admin principal who unlocked the store
                ASN1OctetString asn1_string = 
                                (ASN1OctetString) asn1_seq.get(packetIdx++);
                lastAdminUnlockDN = new String(formatString(asn1_string));
            }
        }

        if (packetIdx < size) 
        {
            // get hidden secret count
            ASN1Integer asn1_int = (ASN1Integer) asn1_seq.get(packetIdx++);
            // Because of the gate above, the position of this element shifts by two depending on
            // the status bit.
            hiddenCount = asn1_int.intValue();
        }
    }
}
