package com.novell.nds.dirxml.ldap;

import com.novell.ldap.asn1.ASN1Integer;
import com.novell.ldap.rfc2251.RfcLDAPMessage;

/**
 * Represents the results of the get driver state extended operation
 * ({@link GetDriverStateRequest}).
 *
 * <h3>BER Encoding</h3>
 * The value of the get driver state extended operation response is encoded
 * as follows.
 *
 * <pre>
 * GetDriverStateResponse ::= SEQUENCE {
 *     driverState INTEGER
 *     }
 * </pre>
 *
 * <p>Driver states: 0 = stopped, 1 = starting, 2 = running.</p>
 */
public class GetDriverStateResponse extends DirXMLResponse {
	/**
	 * Constructs an <code>GetDriverStateResponse</code> object from
	 * a <code>RfcLDAPMessage</code>.
	 *
	 * @param message The message received from the server which contains the
	 *                extended operation response.
	 */
	public GetDriverStateResponse(RfcLDAPMessage message) {
		super(message);
	}

	/**
	 * Constructs an <code>GetDriverStateResponse</code> object from a BER
	 * encoded extended response value.
	 *
	 * @param innerValue The byte array containing the BER value.
	 * @param offset The offset in the byte array.
	 * @param length The length of the extended response value in
	 *               <code>innerValue</code>.
	 */
	public GetDriverStateResponse(byte[] innerValue, int offset, int length) {
		super(innerValue, offset, length);
	}

	/**
	 * Returns the state of the driver.
	 * @return 0 = stopped, 1 = starting, 2 = running.
	 */
	public int getDriverState() {
		// This needs a decoded value whose first element is an INTEGER.
		return ((ASN1Integer)responseData.get(0)).intValue();
	}

	/**
	 * Register the extended response class with
	 * {@link com.novell.ldap.LDAPConnection LDAPConnection}.
	 * @exception ClassNotFoundException when a class can not be located by the
	 *            specified class loader.
	 */
	public static void register()
		throws ClassNotFoundException
	{
		// The suffix is the request's suffix ("15") plus one.
		register(DirXMLExtensions.getOID("16"),
			DirXMLExtensions.getClass("GetDriverStateResponse"));
	}
}
