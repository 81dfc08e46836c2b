package com.novell.nds.dirxml.ldap;

import com.novell.ldap.asn1.ASN1OctetString;
import com.novell.ldap.asn1.ASN1Set;
import com.novell.ldap.rfc2251.RfcLDAPMessage;

import java.util.LinkedList;
import java.util.List;

/**
 * Represents the results of the
 * {@link DirXMLExtendedOperation#LIST_NAMED_PASSWORDS LIST_NAMED_PASSWORDS DXML_LIST_NAMED_PASSWORDS}
 * extended operation.
 *
 * <p>The results of <code>list named passwords</code> request consists of a
 * list of named password.</p>
 *
 * <h3>BER Encoding</h3>
 * The value of the {@link DirXMLExtendedOperation#LIST_NAMED_PASSWORDS
 * LIST_NAMED_PASSWORDS DXML_LIST_NAMED_PASSWORDS} extended operation response
 * is encoded as follows.
 *
 * <pre>
 * ListNamedPasswordsResponse ::= SEQUENCE OF NamedPasswordEntry
 * NamedPasswordEntry ::= SET {
 *     key OCTETSTRING,
 *     value OCTETSTRING
 *     }
 * </pre>
 */
public class ListNamedPasswordsResponse extends DirXMLResponse {
	/**
	 * Create an <code>ListNamedPasswordsResponse</code> response from a
	 * <code>RfcLDAPMessage</code>.
	 *
	 * @param message The message received from the server which contains the
	 *                extended operation response.
	 */
	public ListNamedPasswordsResponse(RfcLDAPMessage message) {
		super(message);
	}

	/**
	 * Constructs an <code>ListNamedPasswordsResponse</code> object from a
	 * BER encoded extended response value.
	 *
	 * @param innerValue The byte array containing the BER value.
	 * @param offset The offset in the byte array.
	 * @param length The length of the extended response value in
	 *               <code>innerValue</code>.
	 */
	public ListNamedPasswordsResponse(byte[] innerValue, int offset,
		int length)
	{
		super(innerValue, offset, length);
	}

	/**
	 * Returns a list of key/value pairs.
	 *
	 * @return a list of key/value pairs.
	 */
	public List getList() {
		List namedList = new LinkedList();
		// This needs a decoded value. A null or empty byte array input leaves responseData null.
		int size = responseData.size();

		for (int i = 0; i < size; i++) {
			// Entries here are encoded as SETs, unlike the GCV response, so a cast to ASN1Sequence
			// would fail.
			ASN1Set set = (ASN1Set)responseData.get(i);

			String elem[] = new String[2];
			// This relies on the decoded SET keeping element order, with the key at index 0 and
			// the value at 1.
			elem[0] = ((ASN1OctetString)set.get(0)).stringValue();
			elem[1] = ((ASN1OctetString)set.get(1)).stringValue();

			// Each list item is a String[2] of {key, value}. Items keep wire order, and duplicate
			// keys are not merged.
			namedList.add(elem);
		}

		return namedList;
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
		// The suffix must match the one used by the list named passwords operation, or a different
		// response class handles the reply.
		register(DirXMLExtensions.getOID("82"),
			DirXMLExtensions.getClass("ListNamedPasswordsResponse"));
	}
}
