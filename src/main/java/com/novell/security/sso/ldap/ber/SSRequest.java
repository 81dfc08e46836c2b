/*
 * Lays down the shared start of a request value: the integer 772, the caller's flags with bit 0x10
 * forced on, and the null-terminated UTF-8 object name, added to asn1_seq in that order.
 * Subclasses pass autoConstruct false, set their own fields, then append their elements and encode
 * the same sequence with enc into out. createExtendedResponse maps reply OIDs to response classes.
 */
package com.novell.security.sso.ldap.ber;

import com.novell.ldap.asn1.ASN1Integer;
import com.novell.ldap.asn1.ASN1OctetString;
import com.novell.ldap.asn1.ASN1Sequence;
import com.novell.ldap.asn1.LBEREncoder;
import com.novell.security.sso.SSException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class SSRequest extends SSExtension
{

    protected transient ASN1Sequence asn1_seq = new ASN1Sequence();
    protected transient LBEREncoder enc = new LBEREncoder();
    protected transient ByteArrayOutputStream out = new ByteArrayOutputStream();
    private int flags; 
    private String name;

    
    public SSRequest(String oid)
    {
        super(oid);
    }


    public SSRequest(String oid, int ssflags, String objName)
    {
        this(oid, ssflags, objName, true);
    }


    SSRequest(String oid, int ssflags, String objName, boolean autoConstruct)
    {
        this(oid);
        // OR-ing keeps any bits the caller set: flags 0x01 become 0x11, and 0x10 stays 0x10.
        flags = ssflags | 0x10;
        name = objName;

        if (autoConstruct) 
           constructPacket(true);
    }


    public Object createExtendedResponse(String id, byte[] berValue)
    {
        // Only the info OID gets a specific class here. Any other id yields a plain SSResponse,
        // which reads just the error code, unless a subclass overrides this method.
        if (id.equalsIgnoreCase("2.16.840.1.113719.1.148.100.2"))
            return new GetInfoResponse(berValue);

        return new SSResponse(id, berValue);
    } 


    protected void constructPacket(boolean autoConstruct) throws SSException
    {
        try
        {
            name += '\000';

            ASN1Integer asn1_ver = new ASN1Integer(772);
            ASN1Integer asn1_flags = new ASN1Integer(flags);
            ASN1OctetString asn1_dn = new ASN1OctetString(name.getBytes("UTF-8"));

            asn1_seq.add(asn1_ver);
            asn1_seq.add(asn1_flags);
            asn1_seq.add(asn1_dn);

            if (autoConstruct)
            {
                // Encoding only when autoConstruct is true lets subclasses add their elements
                // first, since encode writes the sequence as it stands.
                asn1_seq.encode(enc, out);
                packet = out.toByteArray();
            }
        }
        catch (IOException ioe)
        {
            throw new SSException(-849, ioe);
        }
    }

    

    protected void finalize() throws Throwable
    {
        try
        {
            out.close();
        }
        catch (IOException ioe) { }

        super.finalize();
    }
}
