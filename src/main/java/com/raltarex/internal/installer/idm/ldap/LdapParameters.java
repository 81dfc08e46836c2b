package com.raltarex.internal.installer.idm.ldap;

import com.raltarex.internal.installer.idm.ldap.def.TruststoreDefinition;

import internal.atlaslite.jcce.util.NumberUtil;
import internal.atlaslite.jcce.util.TcpUtil;

/**
 * Holds all the LDAP-specific parameters.
 *
 * The caller manages the persistence.
 * 
 */
public final class LdapParameters {
    /**
     * Same value as LdapConfigConstants.DEFAULT_LDAP_PORT.
     */
    public static final int DEFAULT_PLAIN_PORT = LdapConfigConstants.DEFAULT_LDAP_PORT;
    /**
     * Same value as LdapConfigConstants.DEFAULT_LDAPS_PORT.
     */
    public static final int DEFAULT_SECURE_PORT = LdapConfigConstants.DEFAULT_LDAPS_PORT;

    private final String m_host;
    private final int m_plainPort;
    private final int m_securePort;
    private final String m_userDn;
    private final String m_password;
    private final TruststoreDefinition m_truststore;
    private final ConfigTrustManager.HasUntrustedChainNotify m_certDecider;

    /**
     * Creates a new LDAP directory parameters object from the given config values.
     * 
     * @param config
     *            The config obtained from disk.
     */
    public LdapParameters(final Config config) {
        // No decider is given, so the main constructor falls back to
        // ConfigTrustManager.REJECT_UNTRUSTED.
        this(config, null);
    }

    /**
     * Creates a new LDAP directory parameters object from the given config values and certificate decider.
     * 
     * @param config
     *            The config obtained from disk.
     * @param certDecider
     *            ssl decider
     */
    public LdapParameters(final Config config, final ConfigTrustManager.HasUntrustedChainNotify certDecider) {
        // The host comes from the AUTHORITY key and the ports from PLAIN_PORT and SECURE_PORT,
        // each parsed with 0 as the fallback. The admin DN and password come from the OSP admin
        // keys. Each port passes through TcpUtil.getPort here and again in the main constructor.
        this(config.getValue("DirectoryService/realms/jndi/params/AUTHORITY"), TcpUtil.getPort("ldap", NumberUtil
                .parseInt(config.getValue("DirectoryService/realms/jndi/params/PLAIN_PORT"), 0)), TcpUtil.getPort("ldaps", NumberUtil
                .parseInt(config.getValue("DirectoryService/realms/jndi/params/SECURE_PORT"), 0)), config
                .getValue(LdapConfigConstants.PROP_OSP_ADMIN), config.getValue(LdapConfigConstants.PROP_OSP_ADMIN_PWD), new TruststoreDefinition(config,
                LdapConfigConstants.LDAP_TRUSTSTORE_PROPERTIES), certDecider);
    }

    /**
     * Creates a new LDAP directory parameters object with the given values.
     * 
     * @param host
     *            The host connection name to use
     * @param plainPort
     *            The standard LDAP port to use
     * @param securePort
     *            The secure LDAP port to use
     * @param userDn
     *            The administrative DN
     * @param password
     *            The utility password
     * @param truststore
     *            truststore holder
     * @param certDecider
     *            ssl decider
     */
    public LdapParameters(final String host, final int plainPort, final int securePort, final String userDn, final String password,
            final TruststoreDefinition truststore, final ConfigTrustManager.HasUntrustedChainNotify certDecider) {
        // Null host, DN and password become "", so those getters never return null.
        m_host = host != null ? host : "";
        m_plainPort = TcpUtil.getPort("ldap", plainPort);
        m_securePort = TcpUtil.getPort("ldaps", securePort);
        m_userDn = userDn != null ? userDn : "";
        m_password = password != null ? password : "";
        // A truststore that fails isValid is dropped. getTruststore then returns null both when
        // none was given and when the one given was invalid.
        m_truststore = (truststore != null && truststore.isValid()) ? truststore : null;
        // A missing decider means untrusted certificate chains are rejected, so getCertDecider
        // never returns null.
        m_certDecider = certDecider != null ? certDecider : ConfigTrustManager.REJECT_UNTRUSTED;
    }

    /**
     * Creates a copy of the given LDAP directory.
     * 
     * @param src
     *            The source directory to copy.
     */
    public LdapParameters(final LdapParameters src) {
        // Fields are copied as they stand, with no fresh normalising; the source already holds
        // normalised values. The truststore and decider are shared references, not copies.
        m_host = src.getHost();
        m_plainPort = src.getPlainPort();
        m_securePort = src.getSecurePort();
        m_userDn = src.getUserDn();
        m_password = src.getPassword();
        m_truststore = src.getTruststore();
        m_certDecider = src.getCertDecider();
    }

    /**
     * @return certDecider ssl decider, never <code>null</code>
     */
    public ConfigTrustManager.HasUntrustedChainNotify getCertDecider() {
        return m_certDecider;
    }

    /**
     * @return truststore truststore holder
     */
    public TruststoreDefinition getTruststore() {
        return m_truststore;
    }

    /**
     * Returns the password of the OSP administrator account. Never <code>null</code>.
     * 
     * @return the password
     */
    public String getPassword() {
        return m_password;
    }

    /**
     * Returns the DN of the OSP administrator's account. Never <code>null</code>.
     * 
     * @return the userDn
     */
    public String getUserDn() {
        return m_userDn;
    }

    /**
     * Returns the host client that should be used to log into the Identity Vault. Never <code>null</code>.
     * 
     * @return the host
     */
    public String getHost() {
        return m_host;
    }

    /**
     * Returns the port that should be used for a non-encrypted connection.
     * 
     * @return the plain port
     */
    public int getPlainPort() {
        return m_plainPort;
    }

    /**
     * Returns the port that should be used for an encrypted connection.
     * 
     * @return the secure port
     */
    public int getSecurePort() {
        return m_securePort;
    }
}
