/*
 * Carries a run state and LDAP parameters, and opens LdapConnector instances built from them once
 * a user DN and a password are both defined.
 */
package com.raltarex.internal.installer.idm.ldap;

import com.raltarex.internal.installer.idm.ldap.connector.LdapConnector;

import internal.atlaslite.jcce.util.StringUtil;

class DirectoryConfigInfo {

	private final RunState m_runState;
	private final LdapParameters m_ldapParams;

	DirectoryConfigInfo( final RunState rs, final LdapParameters ldapParams ) {
		m_runState = rs;
		m_ldapParams = new LdapParameters(ldapParams);
	}

	protected LdapParameters getLdapParams() {
		return m_ldapParams;
	}

	/** Returns true if sufficient <code>Info</code> parameters have been specified. */
	public boolean isValid() {
		return StringUtil.isDefined(getLdapParams().getUserDn()) && StringUtil.isDefined(getLdapParams().getPassword());
	}

	public LdapConnector newLdapConnector() {
		LdapConnector ldap = null;
		// Returns null when isValid fails, so callers must either check validity first or handle a
		// null result.
		if (isValid()) {
			ldap = new LdapConnector(getLdapParams(), getRunState());
		}
		return ldap;
	}

	public boolean isTruststoreValid() {
		// Returns false when no truststore is set, so the null check has to run before isValid is
		// called.
		return (getLdapParams().getTruststore() != null) && getLdapParams().getTruststore().isValid();
	}

	protected RunState getRunState() {
		return m_runState;
	}

}
