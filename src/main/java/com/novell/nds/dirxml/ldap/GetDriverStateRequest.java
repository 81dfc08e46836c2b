package com.novell.nds.dirxml.ldap;

import com.novell.ldap.LDAPException;
import com.novell.ldap.LDAPExtendedOperation;

/**
 * Requests the state of a driver; the reply is a {@link GetDriverStateResponse}.
 *
 * <h3>BER Encoding</h3>
 * The value of the get driver state extended operation request is encoded as follows.
 *
 * <pre>
 * GetDriverStateRequest ::= SEQUENCE {
 *     driverDN OCTETSTRING
 *     }
 * </pre>
 */
public class GetDriverStateRequest extends LDAPExtendedOperation {
	/**
	 * Constructs a get driver state request.
	 *
	 * @param driverDN The DN of the driver object.
	 * @exception LDAPException when the request value can not be encoded.
	 */
	public GetDriverStateRequest(String driverDN) throws LDAPException {
		super(DirXMLExtensions.getOID("15"),
			DirXMLExtensions.encodeDriverDN(driverDN));
	}
}
