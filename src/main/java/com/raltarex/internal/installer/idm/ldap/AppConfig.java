/*
 * Keeps user-application settings in step with the directory: mail-notification values on a fixed
 * collection entry, optional index changes on a server entry, and single-sign-on signing material.
 * readConfig copies the notification attributes into property values, and writeConfig writes them
 * back. writeConfig can also produce a signing key and certificate, either by running a key tool
 * or by importing a PKCS#8 or PKCS#12 file, and stores them as master-key-encrypted properties.
 * The inner SSOConfiguration is built before that key step, reading the existing SAML affiliate
 * and bind restrictions, and commits a trusted-root entry and an affiliate entry last. Both
 * classes share the inherited getValue/putValue store and two static maps from property names to
 * XPath expressions and to directory attributes.
 */
package com.raltarex.internal.installer.idm.ldap;

import com.raltarex.common.i18n.LocalizationHelper;
import com.raltarex.internal.installer.idm.ldap.connector.LdapConnector;
import com.raltarex.internal.installer.idm.ldap.connector.edir.EDirLDAPBindRestrictions;
import com.raltarex.internal.installer.idm.ldap.connector.edir.EDirNetworkAddress;
import com.raltarex.ism.config.IConfiguration;
import com.raltarex.ism.obfuscate.CryptoUtils;
import com.novell.ldap.LDAPAttribute;
import com.novell.ldap.LDAPAttributeSet;
import com.novell.ldap.LDAPConnection;
import com.novell.ldap.LDAPEntry;
import com.novell.ldap.LDAPException;
import com.novell.ldap.LDAPModification;
import com.novell.ldap.LDAPSearchResults;
import com.syrorio.fw.util.crypto.MasterKeyException;
import com.syrorio.fw.util.crypto.MasterKeyManager;

import internal.atlaslite.jcce.uri.GenericURI;
import internal.atlaslite.jcce.util.CollectionUtil;
import internal.atlaslite.jcce.util.StringUtil;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.EncryptedPrivateKeyInfo;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathFactory;

import org.apache.commons.codec.binary.Base64;

public class AppConfig extends ForgotPasswordConfig {
    /**
     * Environment variable read by autoGenerateCert. Only a value that Boolean.parseBoolean reads
     * as true keeps the generated key RSA. An unset variable parses as false, so elliptic-curve
     * keys stay allowed.
     */
    public static final String ENV_SAML_NO_EC = "com_raltarex_idm_saml_no_ec";

    private static final String SUN_JAVA_7_KEYTOOL_CLASS = "sun.security.tools.KeyTool"; //$NON-NLS-1$
    private static final String SUN_JAVA_8_KEYTOOL_CLASS = "sun.security.tools.keytool.Main"; //$NON-NLS-1$
    private static final String IBM_JAVA_KEYTOOL_CLASS = "com.ibm.crypto.tools.KeyTool"; //$NON-NLS-1$
    /**
     * Tried in this order by invokeKeyTool. The first class that loads and exposes a public
     * main(String[]) is the one that runs.
     */
    private static final String [] KEYTOOL_CLASS_NAMES = {
	SUN_JAVA_7_KEYTOOL_CLASS,
	SUN_JAVA_8_KEYTOOL_CLASS,
	IBM_JAVA_KEYTOOL_CLASS
    };

    private static final String PROP_CUSTOM_THEMES_CONTEXT
        = "com.novell.rbpm.themes.list"; //$NON-NLS-1$

    public static final String PROP_REINIT_SECURITY
        = "com.raltarex.idm.rbpm.reinit-security"; //$NON-NLS-1$

    /**
     * writeConfig acts only on the exact values "create" and "delete"; any other value, or null,
     * leaves the server indexes alone.
     */
    public static final String PROP_CHANGE_EDIR_INDEX
        = "com.raltarex.idm.ua-change-edir-index"; //$NON-NLS-1$

    /**
     * DN of the server whose indexes are changed; a null or empty value skips the index step
     * entirely.
     */
    public static final String PROP_EDIR_SERVER_DN
        = "com.raltarex.idm.ua.edir-server-dn"; //$NON-NLS-1$

    @SuppressWarnings("unused")
    private static final String PROP_EMAIL_AUTHENTICATION
        = "com.raltarex.idm.ua.notf-auth"; //$NON-NLS-1$

    private static final String PROP_EMAIL_USER
        = "com.raltarex.idm.ua.notf-user"; //$NON-NLS-1$

    private static final String PROP_EMAIL_PASSWORD
        = "com.raltarex.idm.ua.notf-password"; //$NON-NLS-1$

    /**
     * writeConfig checks for "nochange", "auto", "manualpkcs8" and "manualpkcs12", all
     * case-insensitively; null skips the whole signing step.
     */
    public static final String PROP_PERFORM_SSO_CONFIGURATION
        = "com.raltarex.idm.ua.sso-configuration"; //$NON-NLS-1$

    public static final String PROP_SIGNING_CERT
        = "com.novell.sso.signingcert.oauth"; //$NON-NLS-1$

    public static final String PROP_SIGNING_KEY_FILE
        = "com.novell.sso.signingkeyfile.oauth"; //$NON-NLS-1$

    public static final String PROP_SIGNING_KEY
        = "com.novell.sso.signingkey.oauth";

    public static final String PROP_SIGNING_KEY_PWD
        = "com.novell.sso.signingkeyPassword.oauth";

    public static final String PROP_SAML_SIGNINGKEY
        = "com.novell.saml.signingkey"; //$NON-NLS-1$

    public static final String PROP_SAML_SIGNINGCERT
        = "com.novell.saml.signingcert"; //$NON-NLS-1$

    public static final String PROP_SIGNING_KEY_ALIAS
        = "com.novell.sso.signingkey.alias";

    /**
     * The one entry that holds every mail-notification attribute. readConfig and writeConfig
     * address it through the connector by this DN.
     */
    private static final String NOTF_COLLECTION_DN
        = "cn=Default Notification Collection,cn=Security";

    private static final String NOTF_EMAIL_USER_ATTR
        = "notfSMTPEmailUserName";

    private static final String NOTF_EMAIL_FROM_ATTR
        = "notfSMTPEmailFrom";

    private static final String NOTF_EMAIL_HOST_ATTR
        = "notfSMTPEmailHost";

    /**
     * Stored enciphered through CryptoUtils. It is the only mapped attribute that readConfig
     * deciphers and writeConfig enciphers.
     */
    private static final String NOTF_MAIL_PASSWORD_ATTR
        = "notfSMTPMailPassword";

    /**
     * Property name to compiled XPath. Each expression selects the value text of the matching
     * property in a properties XML document. The map is filled once in the static block and handed
     * to addPropertiesToValueXPath.
     */
    private static final Map<String, XPathExpression>
        PROP_TO_VALUE_EXP;

    /**
     * Property name to attribute on the notification collection entry. The static block adds three
     * pairs and the constructor adds the password pair. HashMap iteration order is unspecified, so
     * readConfig and writeConfig visit the attributes in no fixed order.
     */
    @SuppressWarnings("boxing")
    private static final Map<String, String>
        PROP_TO_NOTF_ATTR;

    private static final String PROP_SSO_TIMEINTERVAL
        = "com.novell.sso.timeinterval.oauth"; //$NON-NLS-1$

    /**
     * MessageFormat turns the doubled single quotes into one literal quote. For key k the
     * expression becomes /properties/property[key[text()='k']]/value/text(), and the five paths
     * below follow the same pattern.
     */
    private static final String CUSTOM_THEMES_CONTEXT_PATH =
        MessageFormat.format(
            "/properties/property[key[text()=''{0}'']]/value/text()",  //$NON-NLS-1$
            PROP_CUSTOM_THEMES_CONTEXT
        );

    private static final String SIGNING_CERT_PATH =
        MessageFormat.format(
            "/properties/property[key[text()=''{0}'']]/value/text()",  //$NON-NLS-1$
            PROP_SIGNING_CERT
        );

    private static final String SIGNING_KEY_PATH =
        MessageFormat.format(
            "/properties/property[key[text()=''{0}'']]/value/text()",  //$NON-NLS-1$
            PROP_SIGNING_KEY
        );

    private static final String SSO_TIMEINTERVAL_PATH =
        MessageFormat.format(
            "/properties/property[key[text()=''{0}'']]/value/text()",  //$NON-NLS-1$
            PROP_SSO_TIMEINTERVAL
        );

    private static final String SAML_CERT_PATH =
        MessageFormat.format(
            "/properties/property[key[text()=''{0}'']]/value/text()",  //$NON-NLS-1$
            PROP_SAML_SIGNINGCERT
        );

    private static final String SAML_KEY_PATH =
        MessageFormat.format(
            "/properties/property[key[text()=''{0}'']]/value/text()",  //$NON-NLS-1$
            PROP_SAML_SIGNINGKEY
        );

    /**
     * Supported property names with neither an XPath nor a directory attribute. writeConfig reads
     * them directly to drive SSO and index work.
     */
    private static final List<String> COMM_PROPS;
    /**
     * Search bases for findLDAPServerObject, tried in order: "o=system" first, then an empty base.
     */
    private static final Collection<? extends String> NCP_CONTAINER_CANDIDATES;
    private static final String ATTR_LDAP_SERVER
        = "ldapServerDN"; //$NON-NLS-1$
    private static final String ATTR_NETWORK_ADDRESS
        = "networkAddress"; //$NON-NLS-1$
    /**
     * The only attributes fetched for each ncpServer entry. findLDAPServerObject matches on the
     * address and returns the server DN.
     */
    private static final String [] NCP_SERVER_READ_ATTRS;
    private static final String SAML_CERT_CONTAINER_ATTR
        = "authsamlCertContainerDN"; //$NON-NLS-1$
    private static final String SAML_CERT_ATTR
        = "authsamlTrustedCertDN"; //$NON-NLS-1$
    private static final String SAML_PROVIDER_ID_ATTR
        = "authsamlProviderID"; //$NON-NLS-1$
    private static final String SAML_VALID_BEFORE
        = "authsamlValidBefore"; //$NON-NLS-1$
    private static final String SAML_VALID_AFTER
        = "authsamlValidAfter"; //$NON-NLS-1$
    /**
     * Attributes fetched from an existing SAML affiliate. The SSOConfiguration constructor reads
     * the two DN attributes from the result.
     */
    private static final String [] SAML_READ_ATTRS;

    static {
        // Compiles every XPath once at class load. Any failure is rethrown as a RuntimeException,
        // so the class fails to initialize instead of running with a partial map.
        try {
            final XPath xpath = XPathFactory.newInstance().newXPath();
            PROP_TO_VALUE_EXP = new HashMap<>();

            PROP_TO_VALUE_EXP.put(
                PROP_CUSTOM_THEMES_CONTEXT,
                xpath.compile(CUSTOM_THEMES_CONTEXT_PATH)
            );

            PROP_TO_VALUE_EXP.put(
                PROP_SIGNING_CERT,
                xpath.compile(SIGNING_CERT_PATH)
            );

            PROP_TO_VALUE_EXP.put(
                PROP_SIGNING_KEY,
                xpath.compile(SIGNING_KEY_PATH)
            );

            PROP_TO_VALUE_EXP.put(
                PROP_SAML_SIGNINGCERT,
                xpath.compile(SAML_CERT_PATH)
            );

            PROP_TO_VALUE_EXP.put(
                PROP_SAML_SIGNINGKEY,
                xpath.compile(SAML_KEY_PATH)
            );

            PROP_TO_VALUE_EXP.put(
                PROP_SSO_TIMEINTERVAL,
                xpath.compile(SSO_TIMEINTERVAL_PATH)
            );
        } catch (final Exception t) {
            // initCause returns Throwable, so the cast is needed to throw the original
            // RuntimeException with its cause attached.
            throw (RuntimeException) new RuntimeException(
                AppConfig.class.getName()
                    + ": Error configuring XPath" //$NON-NLS-1$
            ).initCause(t);
        }

        PROP_TO_NOTF_ATTR = new HashMap<>();

        PROP_TO_NOTF_ATTR.put(
            "com.raltarex.idm.ua.notf.default-from-address", //$NON-NLS-1$
            NOTF_EMAIL_FROM_ATTR
        );

        PROP_TO_NOTF_ATTR.put(
            "com.raltarex.idm.ua.notf.host", //$NON-NLS-1$
            NOTF_EMAIL_HOST_ATTR
        );

        PROP_TO_NOTF_ATTR.put(
            PROP_EMAIL_USER,
            NOTF_EMAIL_USER_ATTR
        );

        // Plain property names with no storage mapping; they are registered with the base class in
        // the constructor.
        COMM_PROPS = new ArrayList<>();
        COMM_PROPS.add(PROP_CHANGE_EDIR_INDEX);
        COMM_PROPS.add(PROP_EDIR_SERVER_DN);
        COMM_PROPS.add(PROP_PERFORM_SSO_CONFIGURATION);
        NCP_CONTAINER_CANDIDATES =
            CollectionUtil.finalCollection(
                new String [] {"o=system", ""}
            );
        NCP_SERVER_READ_ATTRS = new String [] {
            ATTR_LDAP_SERVER,
            ATTR_NETWORK_ADDRESS
        };

        SAML_READ_ATTRS = new String [] {
            SAML_CERT_CONTAINER_ATTR,
            SAML_CERT_ATTR,
            SAML_PROVIDER_ID_ATTR,
            SAML_VALID_BEFORE,
            SAML_VALID_AFTER
        };
    }

    /**
     * Convenience constructor that takes its LDAP parameters from an existing connector.
     */
    AppConfig(RunState rs, String driverDN, LdapConnector ldap)
    throws IOException {
        this (rs, driverDN, ldap.getLdapParams());
    }

    /**
     * Registers with the base class every property name this config accepts, plus the XPath
     * mapping. Properties outside these sets are not handled here.
     */
    @SuppressWarnings("boxing")
    AppConfig(
        RunState rs,
        String   driverDn,
        LdapParameters ldapParams
    ) {
        super (rs, driverDn, ldapParams);

        // Adds the password pair to the shared static map. The key never changes, so later
        // instances overwrite the same pair and the map holds four entries once any instance
        // exists.
        PROP_TO_NOTF_ATTR.put(
            PROP_EMAIL_PASSWORD,
            NOTF_MAIL_PASSWORD_ATTR
        );

        // Names from both maps and COMM_PROPS are registered first; the standalone keys follow,
        // including the signing-file, password and alias properties that have no storage mapping.
        addSupportedPropertyNames(PROP_TO_VALUE_EXP.keySet());
        addSupportedPropertyNames(PROP_TO_NOTF_ATTR.keySet());
        addSupportedPropertyNames(COMM_PROPS);
        addSupportedPropertyName(PROP_REINIT_SECURITY);
        addSupportedPropertyName(PROP_EMAIL_AUTHENTICATION);
        addSupportedPropertyName(PROP_EMAIL_PASSWORD);
        addSupportedPropertyName("com.raltarex.idm.appconfig.read"); //$NON-NLS-1$
        addSupportedPropertyName(PROP_SIGNING_CERT);
        addSupportedPropertyName(PROP_SIGNING_KEY_FILE);
        addSupportedPropertyName(PROP_SIGNING_KEY_PWD);
        addSupportedPropertyName(PROP_SIGNING_KEY_ALIAS);
        addPropertiesToValueXPath(PROP_TO_VALUE_EXP);
    }

    /**
     * Loads notification settings from the collection entry. Attributes that are missing or empty
     * are skipped rather than stored, so any value already held for that property stays. Finally
     * it derives the authentication flag from the user name.
     */
    @Override
    protected void readConfig(LdapConnector ldap)
    throws LDAPException, IOException {
        for (final Map.Entry<String, String> entry
            : PROP_TO_NOTF_ATTR.entrySet()) {
            String value =
                ldap.getAttrAsString(
                    NOTF_COLLECTION_DN,
                    entry.getValue()
                );

            if (StringUtil.isDefined(value)
                && NOTF_MAIL_PASSWORD_ATTR.equals(entry.getValue())) {
                // The deciphered bytes are wiped in the finally block, so the plain-text copy is
                // cleared even when UTF-8 conversion throws.
                final byte[] octets = CryptoUtils.decipher(value);
                try {
                    value = StringUtil.toUTF8String(octets);
                } finally {
                    CryptoUtils.secureClear(octets);
                }
            }

            if (value != null && !value.isEmpty()) {
                putValue(entry.getKey(), value);
            }
        }

        // The flag is derived, not stored in the directory: a user of "smtpuser" yields "true",
        // while a missing or empty user yields "false".
        final String emailUser = getValue(PROP_EMAIL_USER);
        putValue(
            PROP_EMAIL_AUTHENTICATION,
            Boolean.toString(emailUser != null && !emailUser.isEmpty())
        );
    }

    @Override
    public IConfiguration.ObscurityLevel getEncoding(final String key) {
        if (PROP_EMAIL_PASSWORD.equals(key)) {
            return IConfiguration.ObscurityLevel.ENCRYPT;
        }

        return IConfiguration.ObscurityLevel.NONE;
    }

    @SuppressWarnings("synthetic-access")
    @Override
    public void writeConfig(LdapConnector ldap)
    throws LDAPException, IOException {

        SSOConfiguration configuration = null;

        try {
            final String ssoConfig =
                getValue(PROP_PERFORM_SSO_CONFIGURATION);

            if (ssoConfig != null) {
                if (!ssoConfig.equalsIgnoreCase("nochange")) { //$NON-NLS-1$
                    // The time interval is fixed at 30000 whenever a signing mode other than
                    // "nochange" is chosen.
                    setValue(
                        PROP_SSO_TIMEINTERVAL,
                        "30000",
                        null
                    );
                    // Built before any key work, so it captures the existing affiliate, its
                    // certificate DNs and the bind restrictions that autoGenerateCert consults.
                    configuration = new SSOConfiguration(ldap);

                    if (ssoConfig.equalsIgnoreCase("auto")) { //$NON-NLS-1$
                        configuration.autoGenerateCert(
                            ldap.getRunState().getResourceBundle()
                        );
                    } else {
                        // Every mode except "auto" reads the key-file path property and loads that
                        // file, even when the mode then matches neither manual branch.
                        final String keyFile = getValue(
                            PROP_SIGNING_KEY_FILE
                        );

                        final byte[] key = readFile(new File(keyFile));

                        final String keyPassword = getValue(
                            PROP_SIGNING_KEY_PWD
                        );

                        // PKCS#8 carries only the key, so the certificate comes from the
                        // signing-cert property and is copied to the SAML certificate property
                        // before the key is decoded.
                        if (ssoConfig.equalsIgnoreCase("manualpkcs8")) { //$NON-NLS-1$
                            putValue(
                                PROP_SAML_SIGNINGCERT,
                                getValue(PROP_SIGNING_CERT)
                            );

                            decodePKCS8(
                                key,
                                keyPassword,
                                ldap.getRunState().getResourceBundle()
                            );
                        } else if (ssoConfig.equalsIgnoreCase("manualpkcs12")) { //$NON-NLS-1$
                            // PKCS#12 holds both parts. decodePKCS12 reads the certificate and key
                            // under the alias property and fills all four signing properties.
                            decodePKCS12(
                                new File(keyFile),
                                keyPassword,
                                ldap.getRunState().getResourceBundle()
                            );
                        }
                    }
                }
            }

            // With authentication off, user and password are nulled so the loop below removes
            // their attributes instead of writing them.
            final boolean emailAuth = Boolean.parseBoolean(
                getValue(PROP_EMAIL_AUTHENTICATION)
            );

            if (!emailAuth) {
                setValue(PROP_EMAIL_USER, null, null);
                setValue(PROP_EMAIL_PASSWORD, null, null);
            }

            for (final Map.Entry<String, String> entry
                : PROP_TO_NOTF_ATTR.entrySet()) {
                String value = getValue(entry.getKey());

                // Mirrors readConfig: the password is UTF-8 encoded and enciphered before it
                // reaches the directory.
                if (StringUtil.isDefined(value)
                    && NOTF_MAIL_PASSWORD_ATTR.equals(entry.getValue())) {
                    value = CryptoUtils.encipher(StringUtil.toUTF8Bytes(value));
                }

                // A non-empty value replaces the attribute; an empty or null value removes it.
                if (value != null && !value.isEmpty()) {
                    ldap.updateAttr(
                        NOTF_COLLECTION_DN,
                        entry.getValue(),
                        value
                    );
                } else {
                    try {
                        ldap.removeAttr(
                            NOTF_COLLECTION_DN,
                            entry.getValue()
                        );
                    } catch (final LDAPException le) {
                        // Removing an attribute that is already absent counts as success; any
                        // other LDAP failure aborts the write.
                        if (le.getResultCode() != LDAPException.NO_SUCH_ATTRIBUTE) {
                            throw le;
                        }
                    }
                }
            }
            // Index changes need both a server DN and an operation. For example, server
            // "cn=srv1,o=org" with operation "delete" logs the removal and calls
            // updateServerIndexes with REMOVE.
            final String serverDN = getValue(PROP_EDIR_SERVER_DN);

            if (serverDN != null && !serverDN.isEmpty()) {
                final String operation =
                    getValue(PROP_CHANGE_EDIR_INDEX);

                if (operation != null) {
                    if (operation.equals("create")) { //$NON-NLS-1$
                        getRunState()
                            .getLogger()
                            .info(
                                LdapConfigxRsrc.BUNDLE_ID,
                                LdapConfigxRsrc.LOG_CREATING_INDEXES,
                                serverDN
                            );
                        ldap.updateServerIndexes(
                            serverDN,
                            LdapConnector.IndexOperation.ADD
                        );
                    } else if (operation.equals("delete")) { //$NON-NLS-1$
                        getRunState()
                            .getLogger()
                            .info(
                                LdapConfigxRsrc.BUNDLE_ID,
                                LdapConfigxRsrc.LOG_REMOVING_INDEXES,
                                serverDN
                            );
                        ldap.updateServerIndexes(
                            serverDN,
                            LdapConnector.IndexOperation.REMOVE
                        );
                    }
                }
            }

            // configuration is non-null only when a mode other than "nochange" was given. Commit
            // runs after the notification and index updates, so a failure here leaves those
            // updates in place.
            if (ssoConfig != null && configuration != null) {
                configuration.commit(ssoConfig, ldap);
            }
        } catch (final CertificateException t) {
            throw new IOException(
                "Error saving User App configuration "   //$NON-NLS-1$
                    + "values to directory",  //$NON-NLS-1$
                t
            );
        }
    }

    /**
     * Allocates a buffer of the file's reported length and reads until it is full or the stream
     * ends. For example, a 1000-byte file read as 512 then 488 bytes ends with offset 1000. If the
     * file is shorter at read time, the remaining bytes stay zero.
     */
    private byte[] readFile(File file)
    throws FileNotFoundException, IOException
    {
        final int fileLen = (int) file.length();
        final byte [] buffer = new byte[fileLen];

        try (final BufferedInputStream bufferedInput =
            new BufferedInputStream(new FileInputStream(file))) {
            int offset = 0;
            int count;
            while (offset < fileLen
                && (count = bufferedInput.read(buffer, offset, fileLen - offset)) != -1) {
                offset += count;
            }
        }

        return buffer;
    }

    /**
     * Inner class that uses the outer instance's property store and run state. The constructor
     * snapshots the directory state; commit and autoGenerateCert then act on it.
     */
    private class SSOConfiguration
    {
        private static final String SECURITY_CONT
            = "cn=Security"; // //$NON-NLS-1$

        private static final String SAML_ASSERTION_CONT
            = "cn=SAML Assertion,cn=Authorized Login Methods,cn=Security"; // //$NON-NLS-1$

        /**
         * Matches affiliates carrying this exact provider ID. createSamlAffiliate writes the same
         * ID, so a later run finds the entry it created and updates it.
         */
        private static final String SAML_FILTER
            = "(&(objectclass=authsamlAffiliate)" + //$NON-NLS-1$
                "(authsamlProviderID=rbpm.idm.novell.com))"; // //$NON-NLS-1$

        private static final String ATTR_LDAP_BIND_RESTRICTIONS
            = "ldapBindRestrictions"; // //$NON-NLS-1$

        private static final String NCP_SERVER_FILTER
            = "(objectClass=ncpServer)"; // //$NON-NLS-1$

        private static final String NDSPKI_TRUSTED_ROOT_LIST
            = "ndspkiTrustedRootList"; // //$NON-NLS-1$

        /**
         * Container DN taken from the existing affiliate. If there is none,
         * createTrustedRootContainer fills in a default under cn=Security.
         */
        private String m_ldapTrustedRootContainerDN = null;
        private String m_ldapTrustedRootDN = null;
        /**
         * Certificate entry named by the existing affiliate; createTrustedRoot deletes it before
         * adding the new one.
         */
        private String m_ldapTrustedRootDNToDelete = null;
        private EDirLDAPBindRestrictions m_bindRestrictions = null;
        private LDAPEntry m_samlAffiliate = null;
        /**
         * Cleared by any constructor failure; commit then does nothing.
         */
        private boolean m_initialized = true;

        /**
         * Resolves the connection host, locates the LDAP server object and its bind restrictions,
         * and reads the first matching SAML affiliate. Any exception along the way, including an
         * unresolvable host, is logged and marks the instance uninitialized.
         */
        SSOConfiguration(LdapConnector ldap) {
            try {
                String host
                    = ldap.getLdapConnection().getHost();

                if (host.equalsIgnoreCase("localhost")) { //$NON-NLS-1$
                    host = InetAddress.getLocalHost().getHostAddress();
                } else {
                    host =
                        InetAddress.getByName(host).getHostAddress();
                }
                // A null DN leaves the bind restrictions null, and autoGenerateCert then stays
                // with RSA.
                final String ldapServerDN
                    = findLDAPServerObject(ldap);

                if (ldapServerDN != null) {
                    m_bindRestrictions
                        = readLDAPBindRestrictions(ldap, ldapServerDN);
                }
                // One-level search under the assertion container. Only the first hit is used as
                // the affiliate to update.
                final LDAPSearchResults results =
                    ldap.getLdapConnection().search(
                        SAML_ASSERTION_CONT,
                        LDAPConnection.SCOPE_ONE,
                        SAML_FILTER,
                        SAML_READ_ATTRS,
                        false
                    );

                if (results.hasMore()) {
                    final LDAPEntry entry = results.next();
                    m_samlAffiliate = entry;
                    LDAPAttribute attr =
                        m_samlAffiliate.getAttribute(
                            SAML_CERT_CONTAINER_ATTR
                        );
                    if (attr != null) {
                        m_ldapTrustedRootContainerDN =
                            attr.getStringValue();
                    }
                    attr =
                        m_samlAffiliate.getAttribute(SAML_CERT_ATTR);

                    if (attr != null) {
                        m_ldapTrustedRootDNToDelete =
                            attr.getStringValue();
                    }
                }
            } catch (final Exception e) {
                // The warning is logged at warn level and the cause only at debug level; the write
                // continues without the SSO entries.
                getRunState().getLogger().warn(
                    LdapConfigxRsrc.BUNDLE_ID,
                    LdapConfigxRsrc.LOG_WARNING_NO_NPKI
                );
                getRunState().getLogger().debug(e);
                m_initialized = false;
            }
        }

        @SuppressWarnings("unused")
        public void commit(String ssoConfig, LdapConnector ldap)
        throws LDAPException, UnsupportedEncodingException,
            CertificateException
        {
            if (m_initialized && ssoConfig != null
                && !ssoConfig.equalsIgnoreCase("nochange")) { //$NON-NLS-1$

                final String cert = getValue(PROP_SIGNING_CERT);

                if (cert == null) {
                    return;
                }

                createTrustedRootContainer(ldap);
                createTrustedRoot(ldap, cert);
                createSamlAffiliate(ldap);
            }
        }

        /**
         * Searches each candidate base until one yields an ncpServer entry; NO_SUCH_OBJECT while
         * fetching moves on to the next base. It then walks that base's entries for an LDAP URL
         * whose host equals the connector's resolved IP and whose port matches, and returns the
         * first ldapServerDN value. If nothing matches it returns null, and if no server entry is
         * found at all it throws.
         */
        private String findLDAPServerObject(LdapConnector ldap)
        throws LDAPException {
            LDAPSearchResults results = null;
            LDAPEntry ncpServer = null;

            for (final String containerCandidate
                : NCP_CONTAINER_CANDIDATES) {
                results = ldap.getLdapConnection().search(
                    containerCandidate,
                    LDAPConnection.SCOPE_SUB,
                    NCP_SERVER_FILTER,
                    NCP_SERVER_READ_ATTRS,
                    false
                );

                if (results != null && results.hasMore()) {
                    try {
                        ncpServer = results.next();
                        break;
                    } catch (final LDAPException e) {
                        if (e.getResultCode() != LDAPException.NO_SUCH_OBJECT) {
                            throw e;
                        }
                    }
                }
            }

            if (ncpServer == null) {
                throw new RuntimeException(
                    "Unable to find NCP Server object" //$NON-NLS-1$
                );
            }

            final InetAddress ldapAddress;

            try {
                ldapAddress
                    = InetAddress.getByName(ldap.getHost());
            } catch (final UnknownHostException e) {
                throw new RuntimeException(
                    "Unable to resolve LDAP host", //$NON-NLS-1$
                    e
                );
            }
            final String ldapIPAddress
                = ldapAddress.getHostAddress();

            do {
                for (final EDirNetworkAddress parsedValue
                    : EDirNetworkAddress.fromLDAP(
                        ncpServer.getAttribute(
                            ATTR_NETWORK_ADDRESS
                        )
                    )
                ) {
                    String url = parsedValue.getUrl();

                    if (url != null) {
                        url = url.toLowerCase();
                        if (url.startsWith("ldap")) { //$NON-NLS-1$
                            final GenericURI parser = new GenericURI(url);
                            if (ldapIPAddress.equals(parser.getHost())
                                && ldap.getPort() == parser.getPort()) {
                                final LDAPAttribute attr
                                    = ncpServer.getAttribute(
                                      ATTR_LDAP_SERVER
                                  );

                                if (attr != null) {
                                    @SuppressWarnings("unchecked")
                                    final Enumeration<String> dnValues =
                                        attr.getStringValues();

                                    if (dnValues.hasMoreElements()) {
                                        return dnValues.nextElement();
                                    }
                                }
                            }
                        }
                    }
                }

                // Continues with the rest of the same search result; the loop ends when that base
                // has no more server entries.
                if (results.hasMore()) {
                    ncpServer = results.next();
                } else {
                    ncpServer = null;
                }
            } while (ncpServer != null);

            return null;
        }

        /**
         * Reads only the bind-restriction attribute of the server entry and leaves parsing to
         * EDirLDAPBindRestrictions.fromLDAP. The method returns null only when the read yields no
         * entry.
         */
        private EDirLDAPBindRestrictions readLDAPBindRestrictions(
            LdapConnector ldap,
            String ldapServerDN
        ) throws LDAPException
        {
            EDirLDAPBindRestrictions result = null;
            final LDAPEntry entry =
                ldap.getLdapConnection().read(
                    ldapServerDN,
                    new String [] {
                        ATTR_LDAP_BIND_RESTRICTIONS
                    }
                );

            if (entry != null) {
                result = EDirLDAPBindRestrictions.fromLDAP(
                    entry.getAttribute(
                        ATTR_LDAP_BIND_RESTRICTIONS
                    )
                );
            }

            return result;
        }

        /**
         * Any read error is treated as "container absent", and an add is then attempted. That add
         * can still fail with an LDAPException if the entry exists but could not be read.
         */
        private void createTrustedRootContainer(LdapConnector ldap)
        throws LDAPException
        {
            LDAPEntry rootContainer = null;

            // rootContainer DN
            if (m_ldapTrustedRootContainerDN == null) {
                m_ldapTrustedRootContainerDN =
                    "cn=RBPMTrustedRootContainer," + SECURITY_CONT; //$NON-NLS-1$
            }

            try {
                rootContainer =
                    ldap.getLdapConnection().read(m_ldapTrustedRootContainerDN);
            } catch (final LDAPException e) {
                rootContainer = null;
            }

            // Create the trustedRoot Container if needed
            if (rootContainer == null) {
                final String cn = "RBPMTrustedRootContainer"; //$NON-NLS-1$
                final LDAPAttributeSet attrs = new LDAPAttributeSet();
                attrs.add(
                    new LDAPAttribute(
                        "objectclass",
                        "nDSPKITrustedRoot"
                    )
                );
                attrs.add(new LDAPAttribute("cn", cn)); //$NON-NLS-1$

                final LDAPEntry trustedRootContainer =
                    new LDAPEntry(
                        m_ldapTrustedRootContainerDN,
                        attrs
                    );

                ldap.getLdapConnection().add(trustedRootContainer);
            }
        }

        private void createTrustedRoot(
            LdapConnector ldap,
            String cert
        ) throws LDAPException, UnsupportedEncodingException,
                CertificateException
        {
            // A failed delete of the previous certificate entry is logged at debug level only, so
            // a stale DN does not block the new entry.
            if (m_ldapTrustedRootDNToDelete != null) {
                try {
                    ldap.getLdapConnection().delete(m_ldapTrustedRootDNToDelete);
                } catch (final Exception e) {
                    getRunState().getLogger().debug(e);
                }
            }

            // The millisecond timestamp gives each run a distinct entry name under the container.
            final String cn = "RBPMTrustedRoot_" //$NON-NLS-1$
                + System.currentTimeMillis();
            m_ldapTrustedRootDN = "cn=" + cn + "," + m_ldapTrustedRootContainerDN; //$NON-NLS-1$ //$NON-NLS-2$

            // The certificate text is parsed as X.509 so its validity dates and DER encoding can
            // be stored. A string that does not parse throws CertificateException.
            final InputStream is = new ByteArrayInputStream(cert.getBytes("UTF-8"));  //$NON-NLS-1$
            final CertificateFactory cf = CertificateFactory.getInstance("X.509"); //$NON-NLS-1$
            final X509Certificate x509 = (X509Certificate) cf.generateCertificate(is);
            // Formats both validity dates as twelve digits, year through minute, in the JVM's
            // default time zone.
            final SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmm"); //$NON-NLS-1$
            final String before = sdf.format(x509.getNotBefore());
            final String after = sdf.format(x509.getNotAfter());

            final LDAPAttributeSet attrs = new LDAPAttributeSet();
            attrs.add(
                new LDAPAttribute(
                    "objectclass",
                    "nDSPKITrustedRootObject"
                )
            );
            attrs.add(new LDAPAttribute("cn", cn)); //$NON-NLS-1$
            attrs.add(
                new LDAPAttribute(
                    "nDSPKISubjectName",
                    "C=None.L=None.O=RaltaRex.OU=Eng.CN=IDM"
                )
            );
            attrs.add(
                new LDAPAttribute(
                    "nDSPKINotBefore",
                    before
                )
            );
            attrs.add(
                new LDAPAttribute(
                    "nDSPKINotAfter",
                    after
                )
            );
            attrs.add(
                new LDAPAttribute(
                    "nDSPKITrustedRootCertificate",
                    x509.getEncoded()
                )
            );

            final LDAPEntry trustedRoot
                = new LDAPEntry(m_ldapTrustedRootDN, attrs);
            ldap.getLdapConnection().add(trustedRoot);

            // Adds the new entry's DN to the container's trusted-root list. Because ADD is used
            // rather than REPLACE, earlier values stay in the list.
            final LDAPModification[] modifies = new LDAPModification[1];
            modifies[0]
                = new LDAPModification(
                    LDAPModification.ADD,
                    new LDAPAttribute(
                        NDSPKI_TRUSTED_ROOT_LIST,
                        m_ldapTrustedRootDN
                    )
                );

            ldap.getLdapConnection().modify(m_ldapTrustedRootContainerDN, modifies);
        }

        /**
         * Creates the affiliate when the constructor found none, linking it to the container and
         * the new certificate entry. Otherwise it replaces the two validity values and both DN
         * links on the existing entry, keeping that entry's name and provider ID.
         */
        private void createSamlAffiliate(LdapConnector ldap)
        throws LDAPException {
            // Create SAML Affiliate with this certificate

            if (m_samlAffiliate == null) {
                final String cn
                    = "RBPMSAML_" //$NON-NLS-1$
                        + System.currentTimeMillis();
                final LDAPAttributeSet attrs = new LDAPAttributeSet();
                attrs.add(
                    new LDAPAttribute(
                        "objectclass",
                        "authsamlAffiliate"
                    )
                );
                attrs.add(new LDAPAttribute("cn", cn)); //$NON-NLS-1$
                attrs.add(
                    new LDAPAttribute(
                        "authsamlProviderID",
                        "rbpm.idm.novell.com"
                    )
                );
                attrs.add(
                    new LDAPAttribute(
                        "authsamlValidBefore",
                        "1000"
                    )
                );
                attrs.add(
                    new LDAPAttribute(
                        "authsamlValidAfter",
                        "1000"
                    )
                );
                attrs.add(
                    new LDAPAttribute(
                        SAML_CERT_CONTAINER_ATTR,
                        m_ldapTrustedRootContainerDN
                    )
                );
                attrs.add(
                    new LDAPAttribute(
                        SAML_CERT_ATTR,
                        m_ldapTrustedRootDN
                    )
                );

                m_samlAffiliate =
                     new LDAPEntry(
                         "cn=" + cn + "," + SAML_ASSERTION_CONT, attrs
                     );

                ldap.getLdapConnection().add(m_samlAffiliate);
            } else {
                final LDAPModification[] modifies = new LDAPModification[4];

                modifies[0] =
                    new LDAPModification(
                        LDAPModification.REPLACE,
                        new LDAPAttribute(
                            SAML_VALID_BEFORE,
                            "1000"
                        )
                    );

                modifies[1] =
                    new LDAPModification(
                        LDAPModification.REPLACE,
                        new LDAPAttribute(
                            SAML_VALID_AFTER,
                            "1000"
                        )
                    );

                modifies[2] =
                    new LDAPModification(
                        LDAPModification.REPLACE,
                        new LDAPAttribute(
                            SAML_CERT_CONTAINER_ATTR,
                            m_ldapTrustedRootContainerDN
                        )
                    );

                modifies[3] =
                    new LDAPModification(
                        LDAPModification.REPLACE,
                        new LDAPAttribute(
                            SAML_CERT_ATTR,
                            m_ldapTrustedRootDN
                        )
                    );

                ldap.getLdapConnection().modify(m_samlAffiliate.getDN(), modifies);
            }
        }

        /**
         * Generates a self-signed key pair with the key tool into a temporary PKCS#12 file,
         * imports it through decodePKCS12, and deletes the file. The alias is "rbpm" plus the
         * current milliseconds, and the file takes the alias name with ".pfx".
         */
        private void autoGenerateCert(ResourceBundle bundle)
        throws CertificateException, IOException {

            final String alias = "rbpm" + System.currentTimeMillis(); //$NON-NLS-1$
            final String keystore = alias + ".pfx"; //$NON-NLS-1$

            // The keystore and its key share a random password
            final String storePass = UUID.randomUUID().toString();

            File tempDir = new File(System.getProperty("java.io.tmpdir")); //$NON-NLS-1$

            // Falls back to the home directory. If that is not writable either, the error message
            // names the home directory, the last one tried.
            if (!tempDir.canWrite()) {
                tempDir = new File(System.getProperty("user.home")); //$NON-NLS-1$

                if (!tempDir.canWrite()) {
                    throw new FileNotFoundException(
                        "Unable to find a writable temporary " + //$NON-NLS-1$
                        "directory: (tried " + //$NON-NLS-1$
                        tempDir.getAbsolutePath() + ")" //$NON-NLS-1$
                    );
                }
            }

            String keyAlg = "RSA"; //$NON-NLS-1$
            String sigAlg = "SHA256withRSA"; //$NON-NLS-1$
            int keySize = 2048;
            final boolean useEC = !Boolean.parseBoolean(
                System.getenv(ENV_SAML_NO_EC)
            );

            // Only Suite B cipher levels switch to EC. For example, SuiteB192 gives EC 384 with
            // SHA384withECDSA, SuiteB128 gives EC 256, and any other level keeps RSA 2048 with
            // SHA256withRSA.
            if (useEC && m_bindRestrictions != null) {
                switch (m_bindRestrictions.getCipherLevel()) {
                case SuiteB128:
                case SuiteB128Only:
                    keyAlg = "EC"; //$NON-NLS-1$
                    sigAlg = "SHA256withECDSA"; //$NON-NLS-1$
                    keySize = 256;
                    break;

                case SuiteB192:
                    keyAlg = "EC"; //$NON-NLS-1$
                    sigAlg = "SHA384withECDSA"; //$NON-NLS-1$
                    keySize = 384;
                    break;
                default:
                    break;
                }
            }
            final File keystoreFile = new File(tempDir, keystore);

            // Generate a certificate
            final List<String>cmdArray = new ArrayList<>();
            // Key-tool arguments: a 730-day validity and a PKCS#12 store protected by the random
            // password.
            cmdArray.add("-genkeypair"); //$NON-NLS-1$

         // CHECKSTYLE:OFF
            cmdArray.add("-alias"); //$NON-NLS-1$
            cmdArray.add(alias);
            cmdArray.add("-keystore"); //$NON-NLS-1$
            cmdArray.add(keystoreFile.getAbsolutePath());
            cmdArray.add("-storepass"); //$NON-NLS-1$
            cmdArray.add(storePass);
            cmdArray.add("-validity"); //$NON-NLS-1$
            cmdArray.add("730"); //$NON-NLS-1$
            cmdArray.add("-keyalg"); //$NON-NLS-1$
            cmdArray.add(keyAlg);
            cmdArray.add("-keysize"); //$NON-NLS-1$
            cmdArray.add(Integer.toString(keySize));
            cmdArray.add("-sigalg"); //$NON-NLS-1$
            cmdArray.add(sigAlg);
            cmdArray.add("-storetype"); //$NON-NLS-1$
            cmdArray.add("pkcs12"); //$NON-NLS-1$
            cmdArray.add("-dname"); //$NON-NLS-1$
            cmdArray.add("CN=IDM,OU=Eng,O=NetIQ,L=None,C=None"); //$NON-NLS-1$
         // CHECKSTYLE:ON

            try {
                // Any failure, whether no tool class was found or the tool itself failed, surfaces
                // as a CertificateException.
                invokeKeyTool(cmdArray.toArray(new String[0]));
            } catch (final Exception e) {
                throw new CertificateException(e);
            }

            // Stored first because decodePKCS12 looks up the certificate and key by reading this
            // alias property.
            putValue(PROP_SIGNING_KEY_ALIAS, alias);
            decodePKCS12(keystoreFile, storePass, bundle);
            keystoreFile.delete();
        }

        /**
         * Looks up each candidate class by reflection and calls its static main. Only lookup
         * failures move on to the next name; an exception thrown by main itself propagates. If no
         * class is usable, it throws ClassNotFoundException listing every name tried.
         */
        private void invokeKeyTool(final String [] args)
        throws Exception
        {
            for (final String className : KEYTOOL_CLASS_NAMES) {
                try {
                    final Class<?> clazz = Class.forName(className);
                    final Method main = clazz.getMethod("main", String[].class); //$NON-NLS-1$

                    // Casting the array to Object passes it as the single String[] argument
                    // instead of spreading it as varargs.
                    main.invoke(null, (Object) args);
                    return;
                } catch (final ClassNotFoundException |
                               NoSuchMethodException |
                               SecurityException e) {
                    // try the next candidate
                }
            }

            final StringBuilder sb = new StringBuilder();

            sb.append(
                "Unable to find an acceptable KeyTool class. Tried " //$NON-NLS-1$
            );

            boolean first = true;
            for (final String className : KEYTOOL_CLASS_NAMES) {
                if (!first) {
                    sb.append(", "); //$NON-NLS-1$
                }
                sb.append(className);
                first = false;
            }
            throw new ClassNotFoundException(sb.toString());
        }
    }

    /**
     * Decrypts a password-protected PKCS#8 key using the PBE algorithm named inside the key
     * structure. It checks that the result parses as an RSA private key, then stores the
     * master-key-encrypted bytes in both the OAuth and SAML key properties. A malformed structure
     * raises IOException; crypto or master-key failures raise CertificateException. Both carry the
     * localized message.
     */
    private void decodePKCS8(
        byte[]         encKey,
        String         pass,
        ResourceBundle bundle
    )
    throws IOException, CertificateException
    {
        // Enforced only when assertions are enabled.
        assert encKey != null && pass != null;

        final EncryptedPrivateKeyInfo keyInfo;

        final String errorMsg =
            LocalizationHelper.getString(
                bundle,
                LdapConfigxRsrc.INVALID_PKCS8_KEY
            );

        try {
            keyInfo = new EncryptedPrivateKeyInfo(encKey);
        } catch (final IOException e) {
            throw (IOException) new IOException(errorMsg).initCause(e);
        }

        try {
            final SecretKeyFactory sf =
                SecretKeyFactory.getInstance(keyInfo.getAlgName());
            final PBEKeySpec keySpec = new PBEKeySpec(pass.toCharArray());
            final Key pbeKey = sf.generateSecret(keySpec);
            // Clears the spec's internal copy of the password once the PBE key exists.
            keySpec.clearPassword();

            byte[] decryptedPKCS8 = null;
            final Cipher cipher  = Cipher.getInstance(keyInfo.getAlgName());
            cipher.init(
                Cipher.DECRYPT_MODE,
                pbeKey,
                keyInfo.getAlgParameters()
            );
            decryptedPKCS8 = cipher.doFinal(  keyInfo.getEncryptedData() );

            final KeyFactory kf = KeyFactory.getInstance("RSA"); //$NON-NLS-1$
            // The generated key is discarded; this call only makes invalid decrypted bytes fail
            // before anything is stored.
            kf.generatePrivate(
                new PKCS8EncodedKeySpec(
                    decryptedPKCS8
                )
            );

            final MasterKeyManager mkmgr = MasterKeyManager.getInstance();
            putValue(PROP_SIGNING_KEY, mkmgr.encrypt(decryptedPKCS8));
            putValue(PROP_SAML_SIGNINGKEY, mkmgr.encrypt(decryptedPKCS8));

        } catch (final  GeneralSecurityException | MasterKeyException e) {
            throw (CertificateException) new CertificateException(errorMsg).initCause(e);
        }
    }

    /**
     * Loads the PKCS#12 store, takes the certificate under the alias property, and stores it as
     * PEM text in both certificate properties. It then takes the private key with the same
     * password and stores it master-key-encrypted in both key properties. A missing certificate
     * raises IllegalArgumentException, which is reported as a CertificateException with the
     * localized message.
     */
    private void decodePKCS12(File file, String pass, ResourceBundle bundle)
    throws CertificateException, IOException
    {
        assert file != null && file.exists() && pass != null;

        final String errorMsg =
            LocalizationHelper.getString(
                bundle,
                LdapConfigxRsrc.INVALID_PKCS12_KEY
            );

        try  {
            final String alias = getValue(PROP_SIGNING_KEY_ALIAS);

            final KeyStore p12 = KeyStore.getInstance("pkcs12");  //$NON-NLS-1$
            try (final FileInputStream in = new FileInputStream(file)) {
                p12.load(in, pass.toCharArray());
            }

            final X509Certificate c = (X509Certificate) p12.getCertificate(alias);

            if (c == null) {
                throw new IllegalArgumentException();
            }

            final StringBuilder cert = new StringBuilder("-----BEGIN CERTIFICATE-----\n"); //$NON-NLS-1$

            final String data
                = new String(Base64.encodeBase64(c.getEncoded()), "UTF-8"); //$NON-NLS-1$
            // The \G lookbehind splits after every 64 characters. For example, 1000 Base64
            // characters become 15 rows of 64 and a final row of 40, each followed by a newline.
            final String [] rows =
                data.split("(?<=\\G.{64})"); //$NON-NLS-1$

            for (final String row : rows) {
                cert.append(row + "\n"); //$NON-NLS-1$
            }

            cert.append("-----END CERTIFICATE-----\n"); //$NON-NLS-1$

            putValue(PROP_SIGNING_CERT, cert.toString());
            putValue(PROP_SAML_SIGNINGCERT, cert.toString());

            // Uses the store password as the key password, as the key tool does here when it
            // receives only -storepass.
            final Key key = p12.getKey(alias, pass.toCharArray());
            final MasterKeyManager mkmgr = MasterKeyManager.getInstance();

            putValue(PROP_SIGNING_KEY, mkmgr.encrypt(key.getEncoded()));
            putValue(PROP_SAML_SIGNINGKEY, mkmgr.encrypt(key.getEncoded()));

        } catch (  CertificateException
                 | MasterKeyException
                 | UnrecoverableKeyException
                 | KeyStoreException
                 | NoSuchAlgorithmException
                 | UnsupportedEncodingException
                 | IllegalArgumentException e) {
            throw (CertificateException) new CertificateException(errorMsg).initCause(e);
        }
    }
}
