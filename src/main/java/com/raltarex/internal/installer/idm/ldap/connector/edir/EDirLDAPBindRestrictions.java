/*
 * Decodes an eDirectory bind-restrictions attribute value into two flags and a cipher level, all
 * fixed at construction. fromLDAP reads the attribute's string as an integer, the private
 * constructor splits it into bits, and the getters only return the stored results.
 */
package com.raltarex.internal.installer.idm.ldap.connector.edir;

import com.novell.ldap.LDAPAttribute;

import internal.atlaslite.jcce.util.NumberUtil;
import internal.atlaslite.jcce.util.StringUtil;

public final class EDirLDAPBindRestrictions {
	
	public enum CipherLevel {
		Unknown,
		Export,
		Low,
		Medium,
		High,
		SuiteB128,
		SuiteB128Only,
		SuiteB192
	}

	public static EDirLDAPBindRestrictions fromLDAP(LDAPAttribute attr) {
		// A null attribute or one whose string value is not defined keeps -1. That sets both low
		// bits and masks to -4, so both flags read true and the level is Unknown.
		int value = -1;
		if (attr != null && StringUtil.isDefined(attr.getStringValue()))
			value = NumberUtil.parseInt(attr.getStringValue(), -1);
		return new EDirLDAPBindRestrictions(value);
	}

	private final boolean m_disallowLocalBind;
	private final boolean m_disallowAnonymousSimpleBind;
	private final CipherLevel m_cipherLevel;

	private EDirLDAPBindRestrictions(int value) {
		m_disallowAnonymousSimpleBind = (value & 1) != 0;
		m_disallowLocalBind = (value & 2) != 0;
		// Clears bits 1 and 2 so only the level bits are left. For example, 0x33 gives both flags
		// true and level 0x30, which is High, while 0x110 matches no case and gives Unknown.
		int levelValue = value & ~(1 | 2);

		CipherLevel level;
		switch (levelValue) {
		case 0:
			level = CipherLevel.Export;
			break;
		case 0x10:
			level = CipherLevel.Low;
			break;
		case 0x20:
			level = CipherLevel.Medium;
			break;
		case 0x30:
			level = CipherLevel.High;
			break;
		case 0x40:
			level = CipherLevel.SuiteB128;
			break;
		case 0x50:
			level = CipherLevel.SuiteB128Only;
			break;
		case 0x60:
			level = CipherLevel.SuiteB192;
			break;
		default:
			level = CipherLevel.Unknown;
			break;
		}

		m_cipherLevel = level;
	}
	
	public boolean isDisallowLocalBind() {
		return m_disallowLocalBind;
	}
	
	public boolean isDisallowAnonymousSimpleBind() {
		return m_disallowAnonymousSimpleBind;
	}
	
	public CipherLevel getCipherLevel() {
		return m_cipherLevel;
	}
}
