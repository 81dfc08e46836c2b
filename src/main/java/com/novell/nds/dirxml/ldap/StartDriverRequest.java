package com.novell.nds.dirxml.ldap;

import com.novell.ldap.LDAPException;
import com.novell.ldap.LDAPExtendedOperation;

/**
 * Requests that the server start a driver; the reply carries no value.
 *
 * <h3>BER Encoding</h3>
 * The value of the start driver extended operation request is encoded as follows.
 *
 * <pre>
 * StartDriverRequest ::= SEQUENCE {
 *     driverDN OCTETSTRING
 *     }
 * </pre>
 */
public class StartDriverRequest extends LDAPExtendedOperation {
	/**
	 * Constructs a start driver request.
	 *
	 * @param driverDN The DN of the driver object.
	 * @exception LDAPException when the request value can not be encoded.
	 */
	public StartDriverRequest(String driverDN) throws LDAPException {
		super(DirXMLExtensions.getOID("11"),
			DirXMLExtensions.encodeDriverDN(driverDN));
	}
}
