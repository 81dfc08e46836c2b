/*
 * Parses eDirectory network-address attribute values of the form type#address into a numeric type
 * and a raw byte array, one object per value. getUrl then reads an address of type TYPE_URL as a
 * UTF-16LE string.
 */
package com.raltarex.internal.installer.idm.ldap.connector.edir;

import com.novell.ldap.LDAPAttribute;

import internal.atlaslite.jcce.util.NumberUtil;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;

public final class EDirNetworkAddress {

	public static final int TYPE_URL = 13;

	/**
	 * Returns an empty list when the attribute is null or has no string values; otherwise it
	 * returns one entry per value, in enumeration order.
	 */
	public static Collection<EDirNetworkAddress> fromLDAP(LDAPAttribute attr) {
		if (attr == null || attr.getStringValues() == null
				|| !attr.getStringValues().hasMoreElements())
			return Collections.emptyList();

		Collection<EDirNetworkAddress> result = new ArrayList<EDirNetworkAddress>();
		Enumeration<? extends String> values = attr.getStringValues();
		for (String value : Collections.list(values)) {
			result.add(new EDirNetworkAddress(value));
		}

		return result;
	}

	private final int m_type;
	private final byte[] m_address;

	private EDirNetworkAddress(String value) {
		int type = -1;
		byte[] address = new byte[0];
		int index = value.indexOf('#');
		// A value with no '#', or with '#' as its first character, keeps type -1 and an empty
		// address.
		if (index > 0) {
			type = NumberUtil.parseInt(value.substring(0, index), -1);
			String addrString = value.substring(index + 1);
			address = new byte[addrString.length()];
			for (int i = 0; i < addrString.length(); i++)
				address[i] = (byte) (addrString.charAt(i) & 0xFF);
		}
		m_type = type;
		m_address = address;
	}

	public int getType() {
		return m_type;
	}

	/**
	 * Returns the stored array itself, not a copy.
	 */
	public byte[] getAddress() {
		return m_address;
	}

	public String getUrl() {
		String url = null;
		if (getType() == TYPE_URL && getAddress().length > 2) {
			byte[] address = getAddress();
			// A trailing pair of zero bytes, a UTF-16 null terminator, is dropped from a copy
			// before decoding, so the stored array is left unchanged.
			if (address[address.length - 2] == 0
					&& address[address.length - 1] == 0)
				address = Arrays.copyOf(address, address.length - 2);
			try {
				url = new String(address, "UTF-16LE");
			} catch (UnsupportedEncodingException e) {
				// Cannot happen
			}
		}
		return url;
	}
}
