package com.norberen.ism.accessmanager.saml;

import internal.atlaslite.jcce.util.StringUtil;

/**
 * Class <code>LdapLocalAttribute</code> represents a local NAM attribute taken from LDAP.
 */
public class LdapLocalAttribute extends LocalAttribute {

    /**
     * NAM attribute URN for LDAP.
     */
    static final String URN = "NEPXurn:novell:ldap:2006-02/ldap:UserAttribute";

    /**
     * LDAP attribute token identifier.
     */
    private static final String TOKEN_ID = "WSCQLDAPToken";

    /**
     * Prefix for LDAP attributes within token.
     */
    private static final String TOKEN_PREFIX = "/UserAttribute[@ldap:targetAttribute=\"";

    /**
     * Suffix for LDAP attributes within token.
     */
    private static final String TOKEN_SUFFIX = "\"]";

    /**
     * LDAP attribute name.
     */
    private final String m_ldapName;

    /**
     * Constructs <code>LdapLocalAttribute</code> object.
     * @param ldapName LDAP attribute name.
     */
    public LdapLocalAttribute(final String ldapName) {
        super(URN, TOKEN_ID);
        m_ldapName = ldapName;
    }

    /**
     * Returns the LDAP attribute name.
     * @return The LDAP attribute name.
     */
    public String getLdapName() {
        return m_ldapName;
    }

    @Override
    protected void appendToken(final StringBuilder sb) {
        // For LDAP name "cn" this appends /UserAttribute[@ldap:targetAttribute="cn"]. newInstance
        // removes the same prefix and suffix.
        sb.append(TOKEN_PREFIX).append(getLdapName()).append(TOKEN_SUFFIX);
    }

    /**
     * Creates a new instance.
     * @param token Access Manager LDAP token.
     * @return New instance.
     * @throws IllegalArgumentException on error.
     */
    static LdapLocalAttribute newInstance(final String token) {
        LdapLocalAttribute result = null;
        // Requires room for the prefix, the suffix and at least one name character. Only lengths
        // are checked; the leading and trailing text is removed by position.
        if (StringUtil.isDefined(token) &&
            (token.length() >= TOKEN_PREFIX.length() + TOKEN_SUFFIX.length() + 1)) {
            // Extract LDAP attribute
            final String ldapAttr = token.substring(TOKEN_PREFIX.length(),
                token.length() - TOKEN_SUFFIX.length());
            result = new LdapLocalAttribute(ldapAttr);
        }
        else {
            // Null, empty and too-short tokens all fail here.
            throw new IllegalArgumentException("Invalid LDAP attribute token: " + token);
        }
        return result;
    }

    @Override
    public StringBuilder buildString(final StringBuilder sb, final int iLevel) {
        super.buildString(sb, iLevel);
        StringUtil.toString(sb, "LDAP name", getLdapName(), iLevel + 1);
        return sb;
    }

}
