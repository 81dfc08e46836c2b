/*
 * Builds the extended-operation request that writes a secret value. The constructor stores the
 * identifier, secret bytes and passphrase, then calls constructPacket at once. That method has the
 * superclass start the sequence and appends three things to it: the identifier as NUL-terminated
 * UTF-8, the raw secret bytes, and the passphrase as NUL-terminated UTF-8 when it is non-empty. It
 * then encodes the sequence into packet.
 */
package com.novell.security.sso.ldap.ber;

import com.novell.ldap.asn1.ASN1OctetString;
import com.novell.security.sso.SSException;

import sun.io.CharToByteConverter;

public class WriteRequest extends SSRequest
{

	private String secretIdentifier;
	private transient byte[] secret;
	private transient char[] enhancePass;

	public WriteRequest(int apiFlag, String objDN, String secID, byte[] secret, char[] strength)
	{
		super("2.16.840.1.113719.1.148.100.5", apiFlag, objDN, false);
		this.secretIdentifier = secID;
		this.secret = secret;
		this.enhancePass = strength;
		constructPacket();
	}

	protected void constructPacket() throws SSException
	{
		super.constructPacket(false);

		// construct an asn1 structure for the sequence
		ASN1OctetString asn1_er = null;
		char[] temppass = null;
		try
		{
			// The identifier is sent NUL-terminated, so '\0' is appended to the field before it is
			// turned into UTF-8 bytes.
			secretIdentifier += '\0';
			ASN1OctetString asn1_secid = new ASN1OctetString(secretIdentifier.getBytes("UTF-8"));
			ASN1OctetString asn1_sec = new ASN1OctetString(this.secret);

			asn1_seq.add(asn1_secid);
			asn1_seq.add(asn1_sec);

			// strength must be non-null; an empty array leaves the passphrase element out, so the
			// sequence then has only identifier and secret.
			if (enhancePass.length > 0)
			{
				CharToByteConverter conv = CharToByteConverter.getConverter("UTF-8");
				// Copy passed Master password plus empty null. Empty null is needed for
				// conversion to utf8 bytes.
				temppass = new char[enhancePass.length + 1];
				System.arraycopy(enhancePass, 0, temppass, 0, enhancePass.length);

				temppass[enhancePass.length] = '\0';

				byte[] buf = conv.convertAll(temppass);
				asn1_er = new ASN1OctetString(buf);
				asn1_seq.add(asn1_er);
			}

			// now encode them into the packet
			asn1_seq.encode(enc, out);
			// Any earlier encoding is zeroed before packet points at the new bytes.
			if (packet != null)
				java.util.Arrays.fill(packet, (byte) 0);
			packet = out.toByteArray();
		} catch (java.io.IOException e)
		{
			// Errors from UTF-8 conversion or encoding are reported as SSException code -849.
			throw new SSException(-849, e);
		} finally
		{
			// clean buffers

			if (asn1_er != null)
			{
				// Runs on success and failure, zeroing the converted passphrase bytes and the char
				// copy.
				byte[] erbuf = asn1_er.byteValue();
				java.util.Arrays.fill(erbuf, (byte) 0);
			}
			if (temppass != null)
				java.util.Arrays.fill(temppass, (char) 0);
		}
	}
}
