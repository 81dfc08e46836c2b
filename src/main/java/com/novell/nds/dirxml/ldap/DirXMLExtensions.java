package com.novell.nds.dirxml.ldap;

import com.novell.ldap.LDAPException;
import com.novell.ldap.asn1.ASN1OctetString;
import com.novell.ldap.asn1.ASN1Sequence;
import com.novell.ldap.asn1.LBEREncoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Names the DirXML extended operations and registers their response classes
 * with {@link com.novell.ldap.LDAPExtendedResponse LDAPExtendedResponse}.
 *
 * <p>Every request and response OID is {@link #OID_PREFIX} followed by a
 * suffix. A request takes an odd suffix and its response the next even one:</p>
 * <pre>
 *   11 / 12  start driver
 *   13 / 14  stop driver
 *   15 / 16  get driver state
 *   82       list named passwords response
 *   90       get driver GCV response
 * </pre>
 *
 * <p>The prefix is a UUID based OID (arc 2.25), so it cannot clash with any
 * other extended operation.</p>
 */
public final class DirXMLExtensions {
	/** The OID all DirXML extended operations share; a suffix completes it. */
	public static final String OID_PREFIX =
		"2.25.329701505732357771408830328796681063927.";

	/** Guarded by the class lock; registration happens once per class loader. */
	private static boolean initialized = false;

	private DirXMLExtensions() {
	}

	/**
	 * Registers every DirXML extended response class with the LDAP library,
	 * so that <code>LDAPConnection.extendedOperation</code> returns instances
	 * of them. Later calls do nothing.
	 */
	public static synchronized void initialize() {
		if (initialized) {
			return;
		}
		try {
			GetDriverStateResponse.register();
			GetDriverGCVResponse.register();
			ListNamedPasswordsResponse.register();
			initialized = true;
		} catch (ClassNotFoundException e) {
			// All classes live in this package, so this only happens with a broken class path.
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Returns the OID of a DirXML extended operation.
	 *
	 * @param suffix The last arc of the OID, for example "16".
	 * @return {@link #OID_PREFIX} followed by <code>suffix</code>.
	 */
	public static String getOID(String suffix) {
		return OID_PREFIX + suffix;
	}

	/**
	 * Loads a class of this package by its simple name.
	 *
	 * @param name The simple class name, for example "GetDriverStateResponse".
	 * @return The class.
	 * @exception ClassNotFoundException when the class can not be located.
	 */
	public static Class getClass(String name) throws ClassNotFoundException {
		String className = DirXMLExtensions.class.getName();
		return Class.forName(
			className.substring(0, className.lastIndexOf('.') + 1) + name);
	}

	/**
	 * Encodes the value shared by the driver requests:
	 * <pre>
	 * DriverRequest ::= SEQUENCE {
	 *     driverDN OCTETSTRING
	 *     }
	 * </pre>
	 *
	 * @param driverDN The DN of the driver object.
	 * @return The BER encoded request value.
	 * @exception LDAPException when the DN is null or can not be encoded.
	 */
	static byte[] encodeDriverDN(String driverDN) throws LDAPException {
		try {
			if (driverDN == null) {
				throw new IOException("driverDN is null");
			}
			ASN1Sequence sequence = new ASN1Sequence(1);
			sequence.add(new ASN1OctetString(driverDN));
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			sequence.encode(new LBEREncoder(), out);
			return out.toByteArray();
		} catch (IOException e) {
			throw new LDAPException(e.toString(),
				LDAPException.ENCODING_ERROR, (String)null);
		}
	}
}
