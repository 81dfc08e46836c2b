/*
 * Prepares User Application settings for editing and turns the edited values back into stored
 * configuration, as one PropertyAdapter. initialize seeds edit-only keys from stored keys and
 * loads directory-backed values through AppConfig. It also pre-loads the logging XML, derives the
 * forgotten-password mode and fills default LDAP ports and attributes. commit works the other way:
 * it writes the truststore, forgotten-password and logging settings, registers an SMTP certificate
 * target and commits AppConfig. It then derives the driver-set DN, renames the context in LDAP
 * when asked, exports the master key, copies admin credentials back, clears edit-only keys and
 * applies OAuth grant restrictions. The instance state (the context name and the logging document)
 * is set by initContext and initialize and is read by commit, so initContext must come before
 * initialize, and initialize before commit.
 */
package com.raltarex.internal.installer.idm.ldap;

import com.raltarex.internal.installer.idm.ldap.connector.LdapConnector;
import com.raltarex.internal.installer.idm.ldap.container.ContextNameHandler;
import com.raltarex.internal.installer.idm.ldap.def.TruststoreDefinition;
import com.raltarex.internal.installer.idm.ldap.def.executors.AppTruststorePostExecutor;
import com.raltarex.internal.installer.idm.ldap.def.exp.AppVersion;
import com.raltarex.internal.installer.idm.ldap.util.OAuthUtil;
import com.raltarex.ism.config.ConfigurationType;
import com.raltarex.ism.config.IConfiguration;
import com.raltarex.uaconfig.UaConfigurationFactory;
import com.syrorio.fw.directory.api.EbiDirectoryConstants;

import internal.atlaslite.jcce.uri.GenericURI;
import internal.atlaslite.jcce.util.CollectionUtil;
import internal.atlaslite.jcce.util.NumberUtil;
import internal.atlaslite.jcce.util.StringUtil;
import internal.atlaslite.jcce.util.TcpUtil;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import javax.naming.InvalidNameException;
import javax.naming.ldap.LdapName;
import javax.naming.ldap.Rdn;

import org.w3c.dom.Document;

/**
 * Instances come only from createInstance, which returns null when the run state reports the User
 * Application as unavailable.
 */
public final class UserAppAdapter implements PropertyAdapter, EbiDirectoryConstants
{
    /**
     * The document read from this file in initialize is written back to the same name by
     * writeLoggingConfigFile, either under a conf subdirectory or directly in the log directory.
     */
    public static final String LOGGING_CONFIG_FILE = "idmuserapp_logging.xml";
    /**
     * Holds the logging prefix only while editing; commit always sets it to null after use, so it
     * is never persisted under this key.
     */
    private static final String PROP_UA_LOGGING_PREFIX = "com.raltarex.idm.ua.logging-prefix";

    /**
     * Its first path component is replaced with the new context name when handleContextChange
     * renames the context.
     */
    private static final String RBPM_REDIRECT_URL = "com.raltarex.rbpm.redirect.url";

    /**
     * The three modes of com.raltarex.idm.pwd-mgt: none without a forgot-password link, internal
     * for a link without a scheme, external for a link with one.
     */
    static final String VALUE_NONE = "none";
    static final String VALUE_INTERNAL = "internal";
    static final String VALUE_EXTERNAL = "external";

    /**
     * Set to true by initialize only when both the key alias and key password exist; when it is
     * false at commit, all four signature keys are dropped, and the flag itself is cleared as an
     * edit-only property.
     */
    private static final String KEY_EMAIL_SIGNATURE_EDIT_FLAG = "com.raltarex.rbpm.smtp.edit.signature";
    public static final String KEY_EMAIL_SIGNATURE_KEYSTORE_PATH = "com.syrorio.fw.security.sigcert.privatestore.path";
    public static final String KEY_EMAIL_SIGNATURE_KEYSTORE_PASSWORD = "com.syrorio.fw.security.sigcert.privatestore.pass";
    public static final String KEY_EMAIL_SIGNATURE_KEY_ALIAS = "com.syrorio.fw.security.sigcert.privatekey.alias";
    public static final String KEY_EMAIL_SIGNATURE_KEY_PASSWORD = "com.syrorio.fw.security.sigcert.privatekey.pass";

    private static final String PROP_CEF_EDIT_IDM_KEYSTORE_FILE = "com.raltarex.audit.cef.edit.idm.keystore-file";
    private static final String PROP_CEF_EDIT_IDM_KEYSTORE_PASSWORD = "com.raltarex.audit.cef.edit.idm.keystore-password";
    private static final String PROP_UA_SMTP_TLS = "com.raltarex.rbpm.smtp.tls";
    /**
     * Each key here is set to null near the end of commit, after handleContextChange and the admin
     * credential copy have read them; clearing them earlier would make those steps see null.
     */
    private static final Collection<? extends String> EDIT_ONLY_PROPS = CollectionUtil.finalCollection(
            "com.raltarex.idm.ua.context-name",
            "com.raltarex.idm.osp.ldap.admin-dn",
            "com.raltarex.idm.osp.ldap.admin-pwd",
            "com.raltarex.idm.ua.change-context-name",
            KEY_EMAIL_SIGNATURE_EDIT_FLAG,
            PROP_CEF_EDIT_IDM_KEYSTORE_FILE,
            PROP_CEF_EDIT_IDM_KEYSTORE_PASSWORD);

    /**
     * Written into the run state's install directory by exportMasterKey.
     */
    private static final String MASTER_KEY_FILE = "master-key.txt";

    private static final String CONF_DIR = "conf";

    private static final String APP_ID = "ua";

    /**
     * The set uses a case-ignoring comparator, so lookups against it treat "UserApp" and "userapp"
     * as equal.
     */
    private static final Collection<? extends String> APP_ID_ALIASES = CollectionUtil.finalSortedSet(StringUtil.CASE_IGNORE_COMPARATOR,
            APP_ID, "idm", "userapp");

    /**
     * For versions at or after this one, commit applies CLIENT_GRANT_RESTRICTIONS and the
     * public-client fixup.
     */
    private static final AppVersion FIRST_AUTH_CODE_VERSION = new AppVersion("4.8.0");

    /**
     * Each entry pairs an OAuth client id with a comma-separated list of grant types, as in
     * "code,password", and is handed to OAuthUtil.initResponseTypes during commit.
     */
    private static final Collection<? extends Map.Entry<? extends String,? extends String>> CLIENT_GRANT_RESTRICTIONS;

    static {
        CLIENT_GRANT_RESTRICTIONS = CollectionUtil.finalCollection(
                CollectionUtil.newEntry("com.raltarex.idmdash", "code"),
                CollectionUtil.newEntry("com.raltarex.idmadmin", "code"),
                CollectionUtil.newEntry("com.raltarex.forms", "code"),
                CollectionUtil.newEntry("com.raltarex.idmdcs", "code"),
                CollectionUtil.newEntry("com.raltarex.idmengine", "password"),
                CollectionUtil.newEntry("com.raltarex.rbpm", "code,password"),
                CollectionUtil.newEntry("com.norberen.workflow", "client_credentials"),
                CollectionUtil.newEntry("com.raltarex.rbpmrest", "password"));
    }

    /**
     * Empty, so fixupPublicClients receives no client prefixes.
     */
    private static final Collection<? extends String> PUBLIC_CLIENT_PREFIXES = CollectionUtil.finalCollection(new String[0]);

    private final RunState m_runState;
    /**
     * Loaded in initialize and reused in commit; it stays null when no logging file was found, and
     * commit then skips the logging update.
     */
    private Document m_loggingConfigDoc = null;
    /**
     * Stays at "IDMProv" unless initContext is called with a non-null name.
     */
    private String m_contextName = "IDMProv";

    /**
     * Callers must handle a null result, which means the User Application is not available in this
     * run.
     */
    public static UserAppAdapter createInstance(RunState runState) {
        if (runState.isUaAvailable())
            return new UserAppAdapter(runState);
        return null;
    }

    /**
     * Returns APP_ID when CollectionUtil finds any of the candidates among the aliases, otherwise
     * null.
     */
    public static String getSSOAppIds(Collection<? extends String> candidates) {
        if (CollectionUtil.isAnyObjectIn(candidates, APP_ID_ALIASES))
            return APP_ID;
        return null;
    }

    /**
     * The check passes only when the AUTHORITY value can be read; any Throwable on the way,
     * including configuration or class-loading failures, yields false.
     */
    public static boolean isUserAppInstalled() {
        try {
            return UaConfigurationFactory.getInstance().getString("DirectoryService/realms/jndi/params/AUTHORITY") != null;
        } catch (Throwable t) {
            return false;
        }
    }

    /**
     * A null argument keeps the current name; the name is seeded into the configuration by
     * initialize, so this must run first to have any effect.
     */
    public void initContext(String contextName) {
        if (contextName != null)
            m_contextName = contextName;
    }

    protected String getContextName() {
        return m_contextName;
    }

    private UserAppAdapter(RunState runState) {
        m_runState = runState;
    }

    protected RunState getRunState() {
        return m_runState;
    }

    /**
     * Only fills a missing value: an empty string counts as present and is kept, and a null
     * default does nothing.
     */
    private void defaultValue(Config config, String name, String defaultValue) {
        if (defaultValue != null && config.getValue(name) == null)
            config.setValue(name, defaultValue, null);
    }

    @Override
    public void initialize(Config config) {
        // seed context name here since we don't have a config value for it
        config.setValue("com.raltarex.idm.ua.context-name", getContextName(), ConfigurationType.NODE);

        // seed OSP config values here from ism config properties
        config.setValue("com.raltarex.idm.osp.ldap.admin-dn",
                config.getValue("com.novell.idm.ldap.admin.user"), ConfigurationType.NODE);
        // These seeded copies are the values commit copies back to the com.novell admin keys, with
        // the password stored encrypted.
        config.setValue("com.raltarex.idm.osp.ldap.admin-pwd",
                config.getValue("com.novell.idm.ldap.admin.pass"), ConfigurationType.NODE);

        // Values are read from the directory below PROVISION_ROOT; if that fails, only a warning
        // is printed and initialization continues with the remaining steps.
        try {
            AppConfig appConfig = new AppConfig(getRunState(),
                    config.getValue("DirectoryService/realms/jndi/params/PROVISION_ROOT"), new LdapParameters(config));
            appConfig.initialize();
            config.set(appConfig);

        } catch (IOException ioe) {
            // Walks to the innermost cause so the warning shows the root message; for example, an
            // IOException wrapping a connect error with the message "Connection refused" prints
            // just "Connection refused".
            Throwable cause;
            for (cause = ioe; cause.getCause() != null; cause = cause.getCause())
                ;
            // When the root cause has no defined message, its toString is used instead, so the
            // warning never ends in an empty text.
            String msg = cause.getMessage();
            if (!StringUtil.isDefined(msg))
                msg = cause.toString();
            System.err.println("Warning: Unable to initialize user application configuration values from Identity Vault: " + msg);
        }

        // pre-load logging config info
        m_loggingConfigDoc = LdapUtil.getLogDoc(LOGGING_CONFIG_FILE);

        // The prefix is seeded only when the file exists and the prefix is non-empty; otherwise
        // commit sees a null prefix and leaves the file unchanged.
        if (m_loggingConfigDoc != null) {
            String loggingPrefix = LdapUtil.getLogPrefix(m_loggingConfigDoc);
            if ((loggingPrefix != null) && !loggingPrefix.isEmpty())
                config.setValue(PROP_UA_LOGGING_PREFIX, loggingPrefix, ConfigurationType.NODE);
        }

        // Derives com.raltarex.idm.pwd-mgt and the forgot-password keys that
        // commitForgottenPassword later reads.
        initForgottenPassword(config);

        // m_contextName starts non-null and initContext never sets it to null, so this condition
        // holds in every run.
        if (getContextName() != null)
            config.setValue("portal.context", getContextName(), ConfigurationType.NODE);
        // Signing counts as enabled only when both alias and key password are present; one of them
        // alone leaves the flag unset.
        if (config.getValue(KEY_EMAIL_SIGNATURE_KEY_ALIAS) != null && config.getValue(KEY_EMAIL_SIGNATURE_KEY_PASSWORD) != null)
            config.setValue(KEY_EMAIL_SIGNATURE_EDIT_FLAG, Boolean.TRUE.toString(), ConfigurationType.NODE);

        // Each default applies only where the stored value is null, so existing ports, login
        // attribute and authority are kept.
        defaultValue(config, "DirectoryService/realms/jndi/params/PLAIN_PORT", Integer.toString(LdapConfigConstants.DEFAULT_LDAP_PORT));
        defaultValue(config, "DirectoryService/realms/jndi/params/SECURE_PORT", Integer.toString(LdapConfigConstants.DEFAULT_LDAPS_PORT));
        defaultValue(config, "DirectoryService/realms/jndi/params/LOGIN_ATTRIBUTE", "cn");
        defaultValue(config, "DirectoryService/realms/jndi/params/AUTHORITY", "localhost");
        defaultValue(config, "DirectoryService/realms/jndi/params/MANDATORY_SECURE_ADMIN_CONNECTION", Boolean.toString(true));

        // The auto SSO default is applied only when the User Application itself is being installed
        // and no value is set yet.
        if (getRunState().getInstallApp() == RunState.InstallApp.USER_APP) {
            String value = config.getValue("com.raltarex.idm.ua.sso-configuration");
            if ((value == null) || value.isEmpty())
                config.setValue("com.raltarex.idm.ua.sso-configuration", "auto", ConfigurationType.NODE);
        }
        // Runs last, so the truststore type key is cleared after every other step has run.
        truststoreInit(config);
    }

    /**
     * No adjustment is made between initialize and commit for this adapter.
     */
    @Override
    public void fixup(Config cfg) {
    }

    /**
     * Steps run in a fixed order: later ones read keys that earlier ones set, and the edit-only
     * keys are cleared only after every reader has used them.
     */
    @Override
    public void commit(Config config) throws IOException {
        // Runs first, so the truststore properties are resolved or cleared before
        // handleContextChange builds its TruststoreDefinition.
        truststoreCommit(config);

        // The external password WAR is updated only when commitForgottenPassword chose the
        // external mode.
        if (commitForgottenPassword(config, getRunState()))
            updateExternalPwdMgmt(config);

        // update logging config file
        if (m_loggingConfigDoc != null) {
            // The file is rewritten only when the edited prefix is non-null and differs from the
            // prefix in the loaded document; a write failure is printed and does not stop the
            // commit.
            String oldPrefix = LdapUtil.getLogPrefix(m_loggingConfigDoc);
            String newPrefix = config.getValue(PROP_UA_LOGGING_PREFIX);
            if (newPrefix != null && (oldPrefix == null || !oldPrefix.equals(newPrefix))) {
                LdapUtil.setLogPrefix(m_loggingConfigDoc, newPrefix);
                try {
                    writeLoggingConfigFile();
                } catch (Exception t) {
                    t.printStackTrace();
                }
            }
        }
        // Cleared whether or not a logging document was loaded, so the prefix never reaches stored
        // configuration.
        config.setValue(PROP_UA_LOGGING_PREFIX, null, null);

        // if a smtp server was specified, make sure its certificate gets installed as trusted
        final String host = config.getValue("com.raltarex.idm.ua.notf.host");
        // A certificate target is registered only when a host is set and TLS is enabled; the port
        // comes from the smtps service lookup, with 0 as its fallback.
        if (StringUtil.isDefined(host)) {
            boolean tls = Boolean.parseBoolean(config.getValue(PROP_UA_SMTP_TLS));
            if (tls) {
                final int port = TcpUtil.getPort("smtps", 0);

                final GenericURI builder = new GenericURI();
                builder.setScheme("smtps").setHost(host).setPort(port);

                AppTruststorePostExecutor.getInstance().
                    addTarget(builder.toString(), LdapConfigxRsrc.SMTP_SERVER_CERTIFICATE);
            }
        }

        // Unlike in initialize, an IOException from this AppConfig is not caught and propagates
        // out of commit.
        AppConfig appConfig = new AppConfig(getRunState(),
                config.getValue("DirectoryService/realms/jndi/params/PROVISION_ROOT"), new LdapParameters(config));
        appConfig.initialize();
        appConfig.set(config);
        appConfig.clearFrom(config);
        appConfig.commit();

        // Needs PROVISION_ROOT, which is still present at this point.
        commitDriverSet(config);

        // With anonymous public access enabled, the guest user and password are removed from the
        // stored configuration.
        if (Boolean.parseBoolean(config.getValue("DirectoryService/realms/jndi/params/USE_PUB_ANON"))) {
            config.setValue("com.novell.idm.ldap.guest.user", null, null);
            config.setValue("com.novell.idm.ldap.guest.pass", null, null);
        }
        // default LDAP timeout
        if (config.getValue("com.novell.ldap.timeout") == null)
            config.setValue("com.novell.ldap.timeout", "600000", null);

        // extra XSS blacklist characters
        config.setValue("com.novell.xss.blacklist.detailportlet", "\",<", null);
        // Both blacklist values are overwritten on every commit, whatever was stored before.
        config.setValue("com.novell.xss.blacklist.workflow", "<", null);

        // save master key if it is available
        exportMasterKey(config);

        // Must run before the edit-only keys are cleared, because it reads the change flag, the
        // new context name and the admin DN and password.
        handleContextChange(config);

        config.setValue("com.novell.idm.ldap.admin.user",
                config.getValue("com.raltarex.idm.osp.ldap.admin-dn"), null);
        // The password is stored with ENCRYPT obscurity, while the admin DN is stored as is.
        config.setValue("com.novell.idm.ldap.admin.pass",
                config.getValue("com.raltarex.idm.osp.ldap.admin-pwd"), null, IConfiguration.ObscurityLevel.ENCRYPT, true);

        // drop signature information unless signing is enabled
        if (!Boolean.parseBoolean(config.getValue(KEY_EMAIL_SIGNATURE_EDIT_FLAG))) {
            // Signature values are kept only when the edit flag is true; otherwise all four keys
            // are removed.
            config.setValue(KEY_EMAIL_SIGNATURE_KEYSTORE_PATH, null, null);
            config.setValue(KEY_EMAIL_SIGNATURE_KEYSTORE_PASSWORD, null, null);
            config.setValue(KEY_EMAIL_SIGNATURE_KEY_ALIAS, null, null);
            config.setValue(KEY_EMAIL_SIGNATURE_KEY_PASSWORD, null, null);
        }

        // edit-only properties are not persisted
        for (String propKey : EDIT_ONLY_PROPS)
            config.setValue(propKey, null, null);

        // restrict client grant types when the version supports auth code
        if (!OAuthUtil.isPreAuthCodeVersion(APP_ID, FIRST_AUTH_CODE_VERSION)) {
            // Skipped for versions earlier than FIRST_AUTH_CODE_VERSION.
            OAuthUtil.initResponseTypes(config, CLIENT_GRANT_RESTRICTIONS);

            OAuthUtil.fixupPublicClients(config, PUBLIC_CLIENT_PREFIXES);
        }
    }

    /**
     * Resolves the stored truststore type into its editable form when the definition is valid;
     * otherwise it clears every truststore property.
     */
    private void truststoreInit(final Config config) {
        final TruststoreDefinition def = new TruststoreDefinition(config, LdapConfigConstants.LDAP_TRUSTSTORE_PROPERTIES);
        if (def.isValid())
            LdapConfigConstants.LDAP_TRUSTSTORE_PROPERTIES.initType(config, def.getType());
        else
            LdapConfigConstants.LDAP_TRUSTSTORE_PROPERTIES.clearProperties(config);
        // The stored type key is cleared so only the editable type keys carry the type during
        // editing.
        config.setValue(LdapConfigConstants.LDAP_TRUSTSTORE_PROPERTIES.getTypeKey(), null, null);
    }

    /**
     * The truststore is kept only when both file and password are defined; an empty value for
     * either clears all truststore properties.
     */
    private void truststoreCommit(final Config config) {
        final String filename = config.getValue(LdapConfigConstants.LDAP_TRUSTSTORE_PROPERTIES.getFileKey());
        final String password = config.getValue(LdapConfigConstants.LDAP_TRUSTSTORE_PROPERTIES.getPasswordKey());

        if (StringUtil.isDefined(filename) && StringUtil.isDefined(password)) {
            LdapConfigConstants.LDAP_TRUSTSTORE_PROPERTIES.commitType(config,
                    config.getValue(LdapConfigConstants.LDAP_TRUSTSTORE_PROPERTIES.getEditTypeKey()),
                    config.getValue(LdapConfigConstants.LDAP_TRUSTSTORE_PROPERTIES.getEditTypeOtherKey()),
                    getRunState());
        }
        else
            LdapConfigConstants.LDAP_TRUSTSTORE_PROPERTIES.clearProperties(config);

        // The editable type keys are working values and are always removed after commit.
        config.setValue(LdapConfigConstants.LDAP_TRUSTSTORE_PROPERTIES.getEditTypeKey(), null, null);
        config.setValue(LdapConfigConstants.LDAP_TRUSTSTORE_PROPERTIES.getEditTypeOtherKey(), null, null);
    }

    /**
     * Renames the context in the web container, the RBPM redirect URL and both drivers' LDAP
     * entries.
     */
    private void handleContextChange(Config config) {
        // check to see if we need to change context name in ldap
        boolean changeContext = Boolean.parseBoolean(config.getValue("com.raltarex.idm.ua.change-context-name"));
        String newContextName = config.getValue("com.raltarex.idm.ua.context-name");
        // Acts only when the change flag is true and the new name is non-empty and differs from
        // the current one.
        if (changeContext && newContextName != null && !newContextName.isEmpty() && !newContextName.equals(getContextName())) {
            config.setValue("portal.context", newContextName, null);

            // Uses the old name from getContextName as the source, so m_contextName must still
            // hold the previous value here.
            ContextNameHandler handler = getRunState().getContainerHandlerFactory().newContextNameHandler(config);
            handler.changeContextName(getContextName(), newContextName);

            // Scheme, host, port, path and query items are copied across; any other part of the
            // redirect URL is not.
            final String redirectUrl = config.getValue(RBPM_REDIRECT_URL);
            if (redirectUrl != null) {
                final GenericURI parser = new GenericURI(redirectUrl);
                final GenericURI builder = new GenericURI();
                builder.setScheme(parser.getScheme()).setHost(parser.getHost()).setPort(parser.getPort());

                final List<? extends String> path = parser.getPathComponents();
                final Iterator<? extends String> pathIt = path.iterator();
                // Replaces only the first path component: with new name UA, the path
                // /IDMProv/portal becomes /UA/portal. An empty path stays empty, with no name
                // added.
                if (pathIt.hasNext()) {
                    pathIt.next();
                    builder.appendPathComponent(newContextName);
                }
                while (pathIt.hasNext())
                    builder.appendPathComponent(pathIt.next());

                for (Map.Entry<String, Collection<String>> item : parser.getQueryItems().entrySet())
                    builder.setQueryItem(item.getKey(), item.getValue());

                config.setValue(RBPM_REDIRECT_URL, builder.toString(), null);
            }

            // get driver config configuration parameters
            final String host = config.getValue("DirectoryService/realms/jndi/params/AUTHORITY");
            // Unparsable or missing ports fall back to the default LDAP and LDAPS ports.
            final int plainPort = NumberUtil.parseInt(config.getValue("DirectoryService/realms/jndi/params/PLAIN_PORT"), LdapConfigConstants.DEFAULT_LDAP_PORT);
            final int securePort = NumberUtil.parseInt(config.getValue("DirectoryService/realms/jndi/params/SECURE_PORT"), LdapConfigConstants.DEFAULT_LDAPS_PORT);
            final String admin = config.getValue("com.raltarex.idm.osp.ldap.admin-dn");
            final String password = config.getValue("com.raltarex.idm.osp.ldap.admin-pwd");
            final TruststoreDefinition truststore = new TruststoreDefinition(config, LdapConfigConstants.LDAP_TRUSTSTORE_PROPERTIES);
            // Untrusted server certificates are rejected while the driver entries are updated.
            final LdapParameters params = new LdapParameters(host, plainPort, securePort, admin, password, truststore,
                                                             ConfigTrustManager.REJECT_UNTRUSTED);
            // The try-with-resources block closes the connector after both driver updates, even if
            // one throws.
            try (LdapConnector ldap = new LdapConnector(params, getRunState())) {
                // A failed update here is only logged as a warning, and the role driver update
                // still runs.
                String driverDn = config.getValue("DirectoryService/realms/jndi/params/PROVISION_ROOT");
                // update UA driver
                if ((driverDn != null) && !driverDn.isEmpty() &&
                        !ldap.updateContextNameInDriver(driverDn, newContextName, getContextName()))
                    getRunState().getLogger().warn(LdapConfigxRsrc.BUNDLE_ID, LdapConfigxRsrc.UA_CONTEXT_NAME_ERROR_MSG);

                // update role driver
                driverDn = config.getValue("com.raltarex.idm.ua.role-driver-dn");
                // The role driver is updated the same way, and it is skipped when no role driver
                // DN is configured.
                if ((driverDn != null) && !driverDn.isEmpty() &&
                        !ldap.updateContextNameInDriver(driverDn, newContextName, getContextName()))
                    getRunState().getLogger().warn(LdapConfigxRsrc.BUNDLE_ID, LdapConfigxRsrc.ROLE_CONTEXT_NAME_ERROR_MSG);
            }
        }
    }

    /**
     * Uses the server home directory property first and falls back to extend.local.config.dir when
     * it is missing or empty.
     */
    private void writeLoggingConfigFile() throws IOException {
        String logDir = System.getProperty("jboss.server.home.dir");
        if (logDir == null || logDir.isEmpty())
            logDir = System.getProperty("extend.local.config.dir");
        File file;
        // In that server mode the file goes into its conf subdirectory; otherwise it goes directly
        // into the log directory.
        if (getRunState().isJBoss() && !System.getProperty("jboss.server.home.dir").isEmpty())
            file = new File(new File(logDir, CONF_DIR), LOGGING_CONFIG_FILE);
        else
            file = new File(logDir, LOGGING_CONFIG_FILE);

        // The IOException is wrapped so the message names the full target path.
        try {
            LdapUtil.saveDomToFile(file, m_loggingConfigDoc, "UTF-8", false);
        } catch (IOException ioe) {
            throw new IOException("Error writing logging configuration file " + file.getAbsolutePath(), ioe);
        }
    }

    /**
     * Writes the key as plain text and replaces any existing file; nothing is written when no
     * master key is configured.
     */
    private void exportMasterKey(Config config) throws IOException {
        final String masterKey = config.getValue("com.novell.idm.masterkey");
        if (masterKey != null) {
            final File masterKeyFile = new File(getRunState().getInstallDir(), MASTER_KEY_FILE);
            try {
                final FileWriter fstream = new FileWriter(masterKeyFile);
                try (final BufferedWriter out = new BufferedWriter(fstream)) {
                    out.write(masterKey);
                } catch (IOException e) {
                    throw new IOException("Error writing to " + masterKeyFile.getAbsolutePath(), e);
                }
            } catch (IOException ioe) {
                throw new IOException("Error creating " + masterKeyFile.getAbsolutePath(), ioe);
            }
        }
    }

    /**
     * Static so other callers can derive the mode from a Config; the result is written as NODE
     * values like the other edit-time keys.
     */
    public static void initForgottenPassword(Config config) {
        String extEnabled = VALUE_NONE;
        final String forgotPwdUrl = config.getValue("com.novell.pwdmgmt.login.PREF_FORGOT_PSWD_LINK_KEY");
        if (forgotPwdUrl != null && !forgotPwdUrl.isEmpty()) {
            // check if we have a scheme for the URL or we have to build it ourselves
            GenericURI parser = new GenericURI(forgotPwdUrl);
            String scheme = parser.getScheme();
            // A relative link such as ./jsps/pwdmgt/ForgotPassword.jsp has no scheme and gives
            // internal; a link with a scheme gives external.
            extEnabled = ((scheme != null  && !scheme.isEmpty()) ? VALUE_EXTERNAL : VALUE_INTERNAL);
        }
        config.setValue("com.raltarex.idm.pwd-mgt", extEnabled, ConfigurationType.NODE);
        // Only the external mode copies the link, return link and service link into the editable
        // keys.
        if (extEnabled.equals(VALUE_EXTERNAL)) {
            config.setValue("com.raltarex.idm.forgot-pwd-url", forgotPwdUrl,
                    ConfigurationType.NODE);
            config.setValue("com.raltarex.idm.forgot-pwd-return-url",
                    config.getValue("com.novell.pwdmgmt.login.PREF_FORGOT_PSWD_RETURN_LINK_KEY"),
                    ConfigurationType.NODE);
            config.setValue("com.raltarex.idm.forgot-pwd-service-url",
                    config.getValue("com.novell.pwdmgmt.login.PREF_FORGOT_PSWD_WEB_SERVICE_LINK_KEY"),
                    ConfigurationType.NODE);
        }
    }

    /**
     * Copies the four editable forgot-password keys into the map; null values are put as they are.
     */
    public static void setForgottenPasswordProperties(Map<String, String> values, Config config) {
        values.put("com.raltarex.idm.pwd-mgt",
                config.getValue("com.raltarex.idm.pwd-mgt"));

        values.put("com.raltarex.idm.forgot-pwd-url",
                config.getValue("com.raltarex.idm.forgot-pwd-url"));
        values.put("com.raltarex.idm.forgot-pwd-return-url",
                config.getValue("com.raltarex.idm.forgot-pwd-return-url"));
        values.put("com.raltarex.idm.forgot-pwd-service-url",
                config.getValue("com.raltarex.idm.forgot-pwd-service-url"));
    }

    // returns true if external password management is configured
    public static boolean commitForgottenPassword(Config config, RunState runState) throws IOException {

        // set null as default in case we are no longer installed
        config.setValue("com.novell.pwdmgmt.login.PREF_FORGOT_PSWD_LINK_KEY", null, null);
        config.setValue("com.novell.pwdmgmt.login.PREF_FORGOT_PSWD_RETURN_LINK_KEY", null, null);
        config.setValue("com.novell.pwdmgmt.login.PREF_FORGOT_PSWD_WEB_SERVICE_LINK_KEY", null, null);
        // Only the external branch sets this to true; the sspr provider sets a link but still
        // returns false.
        boolean externalPwdMgt = false;

        // look for sspr install
        if ("sspr".equals(config.getValue("com.raltarex.idm.pwdmgt.provider")))
            config.setValue("com.novell.pwdmgmt.login.PREF_FORGOT_PSWD_LINK_KEY",
                    config.getValue("com.raltarex.idm.forgot-pwd-url"), null);
        else {
            // A null mode, or none, leaves all three links at the null set above.
            final String value = config.getValue("com.raltarex.idm.pwd-mgt");
            if (value != null) {
                // The internal mode uses a fixed relative JSP path and leaves the return and
                // service links null.
                if (VALUE_INTERNAL.equals(value))
                    config.setValue("com.novell.pwdmgmt.login.PREF_FORGOT_PSWD_LINK_KEY", "./jsps/pwdmgt/ForgotPassword.jsp",
                            null);
                else if (VALUE_EXTERNAL.equals(value)) {
                    config.setValue("com.novell.pwdmgmt.login.PREF_FORGOT_PSWD_LINK_KEY",
                            config.getValue("com.raltarex.idm.forgot-pwd-url"), null);
                    config.setValue("com.novell.pwdmgmt.login.PREF_FORGOT_PSWD_RETURN_LINK_KEY",
                            config.getValue("com.raltarex.idm.forgot-pwd-return-url"), null);
                    config.setValue("com.novell.pwdmgmt.login.PREF_FORGOT_PSWD_WEB_SERVICE_LINK_KEY",
                            config.getValue("com.raltarex.idm.forgot-pwd-service-url"), null);
                    externalPwdMgt = true;
                }
            }
        }
        // The mode is an edit-time value and is removed once it has been turned into links.
        config.setValue("com.raltarex.idm.pwd-mgt", null, null);

        // don't commit the forgot password URL for the advanced edition
        if (runState.getAppEdition() == RunState.AppEdition.ADVANCED) {
            // For the advanced edition the forgot-password URL is dropped; in other editions it is
            // kept, while the return and service URLs are always dropped.
            config.setValue("com.raltarex.idm.forgot-pwd-url", null, null);
        }
        config.setValue("com.raltarex.idm.forgot-pwd-return-url", null, null);
        config.setValue("com.raltarex.idm.forgot-pwd-service-url", null, null);
        return externalPwdMgt;
    }

    /**
     * Acts only when an external password WAR is configured and saving is enabled; a missing WAR
     * file is only logged.
     */
    private void updateExternalPwdMgmt(Config config) throws IOException {
        if (getRunState().getExternalPasswordWar() != null && !getRunState().noSave()) {
            final File extWar = getRunState().getExternalPasswordWar();

            if (!extWar.exists()) {
                // external password war is missing
                getRunState().getLogger().info(LdapConfigxRsrc.BUNDLE_ID, LdapConfigxRsrc.LOG_MISSING_EXT_PWD_WAR,
                        extWar.getAbsolutePath());
            } else {
                // update pwd war
                getRunState().getLogger().info(LdapConfigxRsrc.BUNDLE_ID, LdapConfigxRsrc.LOG_UPDATING_EXT_PWD_WAR,
                        extWar.getAbsolutePath());

                // point to web-inf under unpacked war directory
                final File extWarDir = new File(System.getProperty("user.home"), "_unzipExtWar");
                // The scratch directory under user.home is wiped before use and again after
                // re-zipping, so no leftover files from a previous run are packed.
                LdapUtil.recursiveDel(extWarDir);
                LdapUtil.createDirs(extWarDir);
                final String webXmlName = "web.xml";
                final String weblogicName = "weblogic.xml";
                final String webPath = extWarDir.getAbsolutePath() + File.separator + "WEB-INF" + File.separator;
                final File weblogicFile = new File(webPath + weblogicName);

                // Only these two entries are extracted and later written back into the archive.
                final Set<String> extWarSet = new HashSet<>();
                extWarSet.add("WEB-INF/web.xml");
                extWarSet.add("WEB-INF/weblogic.xml");
                LdapUtil.unzipFiles(extWarDir, extWar, extWarSet);

                // update web.xml
                final InputStream is = new FileInputStream(new File(webPath + webXmlName));
                try {
                    final Document extWebDoc = LdapUtil.buildDOM(is);
                    // The ForgotWebServiceUrl parameter gets the committed web service link, which
                    // may be null.
                    LdapUtil.updateExtWarWeb(extWebDoc, "param-name", "ForgotWebServiceUrl", config.getValue(
                            "com.novell.pwdmgmt.login.PREF_FORGOT_PSWD_WEB_SERVICE_LINK_KEY"));
                    LdapUtil.saveDomToFile(new File(webPath + webXmlName), extWebDoc, "UTF-8", false);
                } catch (Exception e) {
                    // A web.xml failure propagates out of commit, while a failure with the second
                    // descriptor is only printed.
                    throw new IOException("Error updating " + webPath + webXmlName, e);
                } finally {
                    is.close();
                }

                // find pwdmgt war var from url
                final GenericURI parser = new GenericURI(config.getValue("com.novell.pwdmgmt.login.PREF_FORGOT_PSWD_LINK_KEY"));
                // The first path component names the WAR: a link whose path is
                // /pwdapp/public/forgot gives pwdapp, so the context root becomes /pwdapp and the
                // WAR is renamed to pwdapp.war.
                final List<? extends String> path = parser.getPathComponents();

                // just take top level context and hope this is the correct war
                final String pwdMgtWar = path.isEmpty() ? null : path.get(0);

                // weblogic.xml
                if (weblogicFile.exists() & pwdMgtWar != null) {
                    // The context root is updated only when the descriptor was present in the
                    // archive and a WAR name was found.
                    final InputStream weblogicIs = new FileInputStream(new File(webPath + weblogicName));
                    try {
                        Document weblogicDoc = LdapUtil.buildDOM(weblogicIs);
                        LdapUtil.updateWebDOM(weblogicDoc, "context-root", "/" + pwdMgtWar);
                        LdapUtil.saveDomToFile(new File(webPath + weblogicName), weblogicDoc, "UTF-8", false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        weblogicIs.close();
                    }
                }

                // zip our changes back up
                LdapUtil.updateZip(extWarDir, extWar, extWarSet);
                // The scratch directory is removed before the rename, so only the archive remains.
                LdapUtil.recursiveDel(extWarDir);

                // rename external password war file per screen configured context
                if (pwdMgtWar != null) {
                    // The renamed file stays in the same directory; a failed rename is only logged
                    // and the original name is kept.
                    final File extWarPath = new File(extWar.getParentFile(), pwdMgtWar + ".war");
                    final boolean renameSuccess = extWar.renameTo(extWarPath);
                    if (renameSuccess)
                        getRunState().getLogger().info(LdapConfigxRsrc.BUNDLE_ID, LdapConfigxRsrc.RENAME_EXTERNAL_WAR_SUCCESS,
                                extWar.getPath(), extWarPath.getPath());
                    else
                        getRunState().getLogger().info(LdapConfigxRsrc.BUNDLE_ID, LdapConfigxRsrc.RENAME_EXTERNAL_WAR_FAILURE,
                                extWar.getPath(), extWarPath.getPath());
                }
            }
        }
    }

    // derive the driver set DN from the parent of the driver DN
    private void commitDriverSet(Config config) {
        // LdapName keeps RDNs right to left, so removing the last list entry drops the leftmost
        // RDN: cn=UserApplication,cn=driverset1,o=system becomes cn=driverset1,o=system.
        String driverDn = config.getValue("DirectoryService/realms/jndi/params/PROVISION_ROOT");
        if ((driverDn != null) && !driverDn.isEmpty()) {
            try {
                LdapName name = new LdapName(driverDn);
                List<Rdn> rdns = new ArrayList<>(name.getRdns());
                final ListIterator<Rdn> it = rdns.listIterator(rdns.size());
                // A single-RDN DN leaves an empty name, so DRIVER_SET_ROOT is set to an empty
                // string.
                if (it.hasPrevious()) {
                    it.previous();
                    it.remove();
                    name = new LdapName(rdns);
                    config.setValue("DirectoryService/realms/jndi/params/DRIVER_SET_ROOT", name.toString(), null);
                }
            } catch (InvalidNameException e) {
                // An unparsable DN is only reported, and DRIVER_SET_ROOT keeps its previous value.
                System.err.println("Invalid driver DN " + driverDn);
            }
        }
    }
}
