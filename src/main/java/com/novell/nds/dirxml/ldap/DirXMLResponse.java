package com.novell.nds.dirxml.ldap;

import com.novell.ldap.LDAPExtendedResponse;
import com.novell.ldap.asn1.ASN1Sequence;
import com.novell.ldap.asn1.LBERDecoder;
import com.novell.ldap.rfc2251.RfcLDAPMessage;

import javax.naming.ldap.ExtendedResponse;

/**
 * Provides the basic functionality of an extended LDAP response.
 */
class DirXMLResponse extends LDAPExtendedResponse
implements ExtendedResponse {

	/** The decoded response */
	final ASN1Sequence responseData;

	/**
	 * The value of the extended response. This attribute is <code>null</code>
	 * if the value of the extended response is <code>null</code> or if the
	 * value instance was created by passing a <code>RFCLDAPMessage</code>.
	 */
	final byte[] value;

	/**
	 * Constructs an <code>DirXMLResponse</code> object from the
	 * <code>RfcLDAPMessage</code> object passed in.
	 *
	 * @param message The message received from the server.
	 */
	protected DirXMLResponse(RfcLDAPMessage message) {
		// The superclass must be built first, because getValue() reads the extended value from the
		// message it stores.
		super(message);
		
		// Parse the value of the response
		LBERDecoder decoder = new LBERDecoder();
		// The whole value is decoded as one BER element, and it must be a SEQUENCE or the cast
		// throws ClassCastException.
		responseData = (ASN1Sequence)decoder.decode(getValue());

		// There is no need to store the value since the original RfcLDAPMessage
		// is kept. See the getEncodedValue() method.
		value = null;
	}

	/**
	 * Constructs an <code>DirXMLResponse</code> object from a BER encoded
	 * extended response value.
	 *
	 * @param innerValue The byte array containing the BER value.
	 * @param offset The offset in the byte array.
	 * @param length The length of the extended response value in
	 *               <code>innerValue</code>.
	 */
	protected DirXMLResponse(byte[] innerValue, int offset, int length) {
		super();
		// A null array or a length of zero or less leaves both fields null, so later readers of
		// responseData get no decoded data.
		if (innerValue == null || length <= 0) {
			value = null;
			responseData = null;
		} else {
			// Copy the extended response value
			value = new byte[length];
			// Only the slice starting at offset is copied. For example, offset 4 and length 10
			// take bytes 4 to 13. The copy throws if that slice runs past the array.
			System.arraycopy(innerValue, offset, value, 0, length);

			// Parse the value of the response
			LBERDecoder decoder = new LBERDecoder();
			responseData = (ASN1Sequence)decoder.decode(value);
		}
	}

	/**
	 * Returns the encoded extended response. The extended response value may
	 * come from the original <code>RfcLDAPMessage</code> object or from the
	 * byte array passed to the <code>DirXMLResponse</code> constructor.
	 *
	 * @return the encoded extended response or <code>null</code> if there
	 *         is no extended response value.
	 */
	public byte[] getEncodedValue() {
		// The copied bytes are used when present, otherwise the value held by the superclass.
		return (value == null) ? getValue() : value;
	}
}
