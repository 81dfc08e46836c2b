package com.novell.nds.dirxml.ldap;

import com.novell.ldap.asn1.ASN1OctetString;
import com.novell.ldap.asn1.ASN1Sequence;
import com.novell.ldap.rfc2251.RfcLDAPMessage;

import java.util.LinkedList;
import java.util.List;

/**
 * Represents the results of the
 * {@link DirXMLExtendedOperation#GET_DRIVER_GCV GET_DRIVER_GCV DXML_GET_DRIVER_GCV}
 * extended operation.
 *
 * <p>The results of <code>get driver GCV</code> request consists of a
 * list of global configuration value names and their respective values.</p>
 *
 * <h3>BER Encoding</h3>
 * The value of the
 * {@link DirXMLExtendedOperation#GET_DRIVER_GCV GET_DRIVER_GCV DXML_GET_DRIVER_GCV}
 * extended operation response is encoded as follows.
 *
 * <pre>
 * GetDriverGCVResponse ::= SEQUENCE OF GlobalConfigValue
 * GlobalConfigValue ::= SEQUENCE {
 *     gcvName OCTETSTRING,
 *     gcvValue OCTETSTRING
 *     }
 * </pre>
 */
public class GetDriverGCVResponse extends DirXMLResponse {
	/**
	 * Constructs an <code>GetDriverGCVResponse</code> object from
	 * a <code>RfcLDAPMessage</code>.
	 *
	 * @param message The message received from the server which contains the
	 *                extended operation response.
	 */
	public GetDriverGCVResponse(RfcLDAPMessage message) {
		super(message);
	}

	/**
	 * Constructs an <code>GetDriverGCVResponse</code> object from a BER
	 * encoded extended response value.
	 *
	 * @param innerValue The byte array containing the BER value.
	 * @param offset The offset in the byte array.
	 * @param length The length of the extended response value in
	 *               <code>innerValue</code>.
	 */
	public GetDriverGCVResponse(byte[] innerValue, int offset, int length) {
		super(innerValue, offset, length);
	}

	/**
	 * Returns a list of global configuration value name/value pairs.
	 * @return a list of GCVs stored in the driver configuration.
	 */
	public List getGCVList() {
		List newList = new LinkedList();
		// This needs a decoded value. A null or empty byte array input leaves responseData null.
		int size = responseData.size();

		for (int i = 0; i < size; i++) {
			// Each entry must be a SEQUENCE holding two OCTET STRINGs, name first and value
			// second.
			ASN1Sequence gcv = (ASN1Sequence)responseData.get(i);
			String value[] = new String[2];
			value[0] = ((ASN1OctetString)gcv.get(0)).stringValue();
			value[1] = ((ASN1OctetString)gcv.get(1)).stringValue();
			// Each list item is a String[2] of {name, value}, for example {"a", "1"}. Items keep
			// wire order, and duplicate names are kept.
			newList.add(value);
		}

		return newList;
	}

	/**
	 * Get Driver GCV Definition
	 * @return String containing GCV Definition
	 */
	public String getGCVDefinition() {
		String sgcv = null;
		// Only the first entry is read, and only its value, not its name. An empty response gives
		// null.
		if (responseData.size() > 0) {
			ASN1Sequence gcv = (ASN1Sequence)responseData.get(0);
			sgcv = ((ASN1OctetString)gcv.get(1)).stringValue();
		}
		return sgcv;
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
		// This maps the response OID to this class, so the LDAP library creates it through the
		// RfcLDAPMessage constructor. The suffix must match the one used for the request's
		// operation.
		register(DirXMLExtensions.getOID("90"),
			DirXMLExtensions.getClass("GetDriverGCVResponse"));
	}
}
