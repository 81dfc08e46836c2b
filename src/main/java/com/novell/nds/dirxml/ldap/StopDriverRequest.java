package com.novell.nds.dirxml.ldap;

import com.novell.ldap.LDAPException;
import com.novell.ldap.LDAPExtendedOperation;

/**
 * Requests that the server stop a driver; the reply carries no value.
 *
 * <h3>BER Encoding</h3>
 * The value of the stop driver extended operation request is encoded as follows.
 *
 * <pre>
 * StopDriverRequest ::= SEQUENCE {
 *     driverDN OCTETSTRING
 *     }
 * </pre>
 */
public class StopDriverRequest extends LDAPExtendedOperation {
	/**
	 * Constructs a stop driver request.
	 *
	 * @param driverDN The DN of the driver object.
	 * @exception LDAPException when the request value can not be encoded.
	 */
	public StopDriverRequest(String driverDN) throws LDAPException {
		super(DirXMLExtensions.getOID("13"),
			DirXMLExtensions.encodeDriverDN(driverDN));
	}
}
