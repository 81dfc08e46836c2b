/*
 * Loads the identity configuration, lets the user edit it through a console or graphical executor
 * or applies values from a silent properties file, then stores or discards the result. main sets
 * up logging and picks a container handler factory, builds a RunStateImpl from the arguments, and
 * then constructs LdapConfig. The constructor chooses a writable temporary directory, loads master
 * keys when asked, registers each available application with ApplicationExpressionFactory, and
 * loads values through IdmConfigSource. The config methods produce a CommitOperation, which commit
 * uses to write a silent file, clear edit-only values, store the configuration and run post
 * executors. Values whose definition is marked ENCRYPT are enciphered with CryptoUtils when
 * written to the silent file and deciphered when read back.
 */
package com.raltarex.internal.installer.idm.ldap;

import com.raltarex.common.i18n.LocalizationHelper;
import com.raltarex.common.i18n.MsgKey0Arg;
import com.raltarex.common.i18n.MsgKeyAbstract;
import com.raltarex.internal.installer.idm.ldap.connector.LdapConnector;
import com.raltarex.internal.installer.idm.ldap.console.LdapConfigConsole;
import com.raltarex.internal.installer.idm.ldap.container.ContainerDeployerHandler;
import com.raltarex.internal.installer.idm.ldap.container.ContainerHandlerFactory;
import com.raltarex.internal.installer.idm.ldap.container.DefaultContainerHandlerFactory;
import com.raltarex.internal.installer.idm.ldap.container.jboss.JBossHandlerFactory;
import com.raltarex.internal.installer.idm.ldap.container.tomcat.TomcatHandlerFactory;
import com.raltarex.internal.installer.idm.ldap.def.ConfigPropertyDefinition;
import com.raltarex.internal.installer.idm.ldap.def.ConfigPropertyPage;
import com.raltarex.internal.installer.idm.ldap.def.exp.ApplicationExpressionFactory;
import com.raltarex.internal.installer.idm.ldap.fips.MasterKeysLoader;
import com.raltarex.internal.installer.idm.ldap.gui.LdapConfigScreen;
import com.raltarex.internal.installer.idm.ldap.logging.ILoggerJcceAdapter;
import com.raltarex.ism.config.ConfigurationType;
import com.raltarex.ism.config.IConfiguration;
import com.raltarex.ism.obfuscate.CryptoUtils;
import com.raltarex.logging.ILogger;
import com.raltarex.logging.Level;
import com.raltarex.logging.LogManager;
import com.raltarex.logging.LoggingConfigFile;
import com.raltarex.uaconfig.UaConfigurationFactory;
import com.syrorio.fw.directory.api.EbiDirectoryConstants;

import internal.atlaslite.jcce.logging.ConsoleCommonLogger;
import internal.atlaslite.jcce.uri.GenericURI;
import internal.atlaslite.jcce.util.StringUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.InvalidParameterException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;

/**
 * LDAP IDM configuration handler.
 */
public final class LdapConfig implements EbiDirectoryConstants, Serializable {

    /**
     * Default silent properties filename for console and GUI mode
     */
    private static final String SILENT_FILENAME_DEFAULT = "configupdate.properties";

    /**
     * Name of the java.util.logging properties file that LoggingConfig looks for, first in the
     * working directory and then as a resource next to this class.
     */
    private static final String JAVA_UTIL_LOGGING_CONFIG_FILENAME = "logging.properties";

    /**
     * Logging configuration read by initLogging, using the same lookup order: a readable file in
     * the working directory first, then the class resource.
     */
    private static final String LOGGING_CONFIG_FILENAME = "configupdate-logging.xml";
    /**
     * java.util.logging reads this system property and instantiates the named class to load its
     * configuration; initLogging sets it to LoggingConfig.
     */
    private static final String PROP_JAVA_UTIL_LOGGING_CONFIG_CLASS = "java.util.logging.config.class";

    private static final long serialVersionUID = 2;

    /**
     * Instance of this class.  Do *not* serialize and deserialize this class.
     */
    private static LdapConfig g_instance;

    /**
     * Run state given to the constructor; it supplies the options, logger, install directory and
     * application flags used by every later step.
     */
    private final RunState m_runState;
    /**
     * Storage that loads the configuration in the constructor and later receives commit together
     * with the save flag.
     */
    private final ConfigStorage m_configSource;
    /**
     * Loaded configuration together with its edit-only property names and post executors; the UI
     * executors edit it and commit reads it.
     */
    private final LdapConfigInfo m_ldapConfigInfo;
    /**
     * Writable directory chosen in the constructor, java.io.tmpdir or else user.home, and handed
     * to IdmConfigSource.
     */
    private final File m_tempDir;

    /**
     * Outcome of an edit session; commit stores the configuration and runs post executors only for
     * SAVE.
     */
    public static enum CommitOperation {
        SAVE, CANCEL;

        /**
         * Only a SAVE result maps to SAVE; every other UI result becomes CANCEL, so an
         * unrecognised result never stores anything.
         */
        private static CommitOperation translate(UiExecutor.Result result) {
            switch(result) {
            case SAVE: return SAVE;
            default: return CANCEL;
            }
        }
    }
    /**
     * Main method.
     */
    public static void main(final String[] args) {
        // A ConfigCancelException reaches the final exit with status 0; any other exception prints
        // its stack trace and exits with status 1.
        try {
            // Logging is configured before the first getLogger call, so RunStateImpl receives the
            // configured logger rather than the console fallback.
            initLogging(Locale.getDefault());
            // Chooses the container handler factory class name and stores it in a system property
            // before the factory is obtained below.
            initContainerHandling();
            final RunStateImpl rs = new RunStateImpl(args, getLogger(), Locale.getDefault());
            // When help is requested, the usage text is printed and main returns before the final
            // exit call.
            if (rs.showHelp()) {
                printUsage();
                return;
            }

            try {
                // An IllegalArgumentException from obtaining the factory is rethrown and reaches
                // the outer handler, which prints it and exits with status 1.
                rs.setContainerHandlerFactory(ContainerHandlerFactory.getInstance(rs));
            } catch (IllegalArgumentException e) {
                throw e;
            }

            // Debug raises only this class's logger to TRACE; other loggers keep their configured
            // levels.
            if (rs.isDebug()) {
                LogManager.getLoggerFactory().setLoggingLevel(LdapConfig.class.getName(), Level.TRACE);
            }

            // The deployer-stop flag is cleared whenever the container is not JBoss, so it can
            // stay set only for JBoss.
            if (!rs.isJBoss()) {
                rs.setStopJBossDeployer(false);
            }

            rs.dump();

            // FIPS mode needs the BCFKS keystore type; KeyStore.getInstance throws
            // KeyStoreException when no installed provider supplies it, and the run exits with
            // status 1 before any configuration is loaded.
            if (rs.isForFips()) {
                try {
                    KeyStore.getInstance("BCFKS");
                }
                catch (final KeyStoreException kse) {
                    System.err.println("\nError: FIPS mode is specified but the BCFKS keystore type is not available.");
                    System.exit(1);
                }
            }
            // When the user application is available, reporting is not, and no war was named, the
            // edit runs and is committed without silent input and without a deployer handler.
            if (!rs.isRptAvailable() && rs.isUaAvailable() && rs.getUserAppWar() == null) {
                final LdapConfig lc = new LdapConfig(rs);
                final CommitOperation op = lc.config();
                lc.commit(op);
            } else {
                final Properties silentProperties;
                // Silent values are read only when a silent file was given; a missing or
                // unreadable file raises IOException to the outer handler.
                if (rs.getSilentFile() != null) {
                    silentProperties = LdapConfig.readSilent(rs.getSilentFile());
                } else {
                    silentProperties = null;
                }

                try {
                    // Silent values are passed to the constructor as overrides, so they take part
                    // in loading the configuration before being applied again below.
                    final LdapConfig lc = new LdapConfig(rs, silentProperties);

                    if (silentProperties != null) {
                        rs.getLogger().info(LdapConfigxRsrc.BUNDLE_ID, LdapConfigxRsrc.LOG_SILENT_INSTALL_VALUES_READ,
                                rs.getSilentFile().getAbsolutePath());

                        // config(Properties) returns SAVE unless the property definitions fail to
                        // load, in which case the commit discards the changes.
                        lc.commit(lc.config(silentProperties));
                        rs.getLogger().info(LdapConfigxRsrc.BUNDLE_ID, LdapConfigxRsrc.LOG_SILENT_INSTALL_COMPLETE);
                    } else {
                        final CommitOperation op = lc.config();
                        // The deployer handler is built from the chosen operation and closed by
                        // try-with-resources once commit finishes, even when commit throws.
                        try (ContainerDeployerHandler handler = rs.getContainerHandlerFactory().newDeployerHandler(op, lc.getConfig())) {
                            lc.commit(op);
                        }
                    }
                } catch (Exception t) {
                    // A failure while silent values were in use logs a warning and is rethrown to
                    // the outer handler.
                    if (silentProperties != null) {
                        rs.getLogger().warn(LdapConfigxRsrc.BUNDLE_ID, LdapConfigxRsrc.LOG_ERROR_SAVING_SILENT_INSTALL);
                    }
                    throw t;
                }
            }
        } catch (final ConfigCancelException cce) {
            /* Cancel catch handler */
        } catch (final Exception t) {
            t.printStackTrace();
            System.exit(1);
        }
        System.exit(0);
    }


    /**
     * Accessor to the most recently created instance of this class.
     * @return Reference to the instance.
     */
    public static LdapConfig getInstance() {
        // Null until a constructor has run; the constructor sets it as its first step, so it may
        // refer to an instance whose construction later failed.
        return g_instance;
    }

    /**
     * Constructor.
     * @param runState Reference to the run state object.
     * @throws ConfigLoadException - Error occurred loading properties file.
     * @throws ConfigCancelException - The master keys were not loaded
     * @throws FileNotFoundException - Unable to find temporary file storage
     */
    public LdapConfig(final RunState runState) throws ConfigLoadException, ConfigCancelException, FileNotFoundException
    {
        // No overrides: the configuration is loaded as stored.
        this(runState, null);
    }

    /**
     * Constructor
     * @param runState runtime state
     * @param overrideProperties optional overriding configuration properties
     * @throws ConfigLoadException failed to load configuration for editing
     * @throws ConfigCancelException installer problem (master keys)
     * @throws FileNotFoundException no writable temporary directory found.
     */
    public LdapConfig(final RunState runState, final Properties overrideProperties) throws ConfigLoadException, ConfigCancelException, FileNotFoundException {
        // Published before any check below, so getInstance returns this object even if a later
        // step throws.
        g_instance = this;
        m_runState = runState;
        // compute the temporary directory 
        File tempDir = new File(System.getProperty("java.io.tmpdir"));
        // Falls back to user.home; the exception message names only this second directory.
        if (!tempDir.canWrite()) {
            tempDir = new File(System.getProperty("user.home"));
            if (!tempDir.canWrite()) {
                throw new FileNotFoundException("Unable to find a writable temporary directory: (tried " + tempDir.getAbsolutePath() + ")");
            }
        }
        m_tempDir = tempDir;

        // a missing local configuration is only accepted while installing the User App itself
        if (!UaConfigurationFactory.isAvailable() && getRunState().getInstallApp() != RunState.InstallApp.USER_APP) {
            throw new ConfigLoadException("No local configuration found.", new IllegalStateException());
        }

        // load the master keystore (if requested)
        if (StringUtil.isDefined(runState.getMasterKeystore())) {
            try {
                // loadKeys returning false is treated as a user cancel, which main ends with
                // status 0; I/O and security errors instead become load failures.
                if (!MasterKeysLoader.loadKeys(runState)) {
                    throw new ConfigCancelException();
                }
            } catch (IOException | GeneralSecurityException e) {
                throw new ConfigLoadException("Error loading master encryption keys.", e);
            }
        }

        // set up the expressions used with conditionally editable configuration parameters 
        if (runState.isUaAvailable()) {
            // Each available application is registered with an edition code and its version so
            // conditional property expressions can test them; for example, an ADVANCED edition
            // registers "ua" with "ae".
            ApplicationExpressionFactory.getInstance().registerApplication("ua", getEdition(runState), runState.getAppVersion("ua"));
        }
        if (runState.isRptAvailable()) {
            ApplicationExpressionFactory.getInstance().registerApplication("rpt", getEdition(runState), runState.getAppVersion("rpt"));
        }
        if (runState.isIgAvailable()) {
            ApplicationExpressionFactory.getInstance().registerApplication("ig", getEdition(runState), runState.getAppVersion("ig"));            
        }
        if (runState.isEwfAvailable()) {
            ApplicationExpressionFactory.getInstance().registerApplication("ewf", getEdition(runState), runState.getAppVersion("ewf"));            
        }
        if (runState.isOspAvailable()) {
            ApplicationExpressionFactory.getInstance().registerApplication("osp", getEdition(runState), runState.getAppVersion("osp"));            
        }
        if (StringUtil.isDefined(runState.getReportingAdminsApp())) {
            // The reporting admins value itself is registered as the edition of "rptadm".
            ApplicationExpressionFactory.getInstance().registerApplication("rptadm", runState.getReportingAdminsApp(), runState.getAppVersion("rptadm"));            
        }
        if (runState.isNoNamOAuth()) {
            // The nam application is registered with the fixed edition "no_oauth" when that option
            // is set.
            ApplicationExpressionFactory.getInstance().registerApplication("nam", "no_oauth", runState.getAppVersion("nam"));            
        }
        if (runState.isForFips()) {
            // fips is registered by name alone, with no edition or version.
            ApplicationExpressionFactory.getInstance().registerApplication("fips");
        }
        // register the SSO applications for configuration
        for (String ssoAppId : runState.getSSOApps()) {
            // Ids already registered above are skipped, so an SSO id equal to, say, "ua" keeps its
            // edition instead of "sso".
            if (!ApplicationExpressionFactory.getInstance().isApplicationRegistered(ssoAppId)) {
                ApplicationExpressionFactory.getInstance().registerApplication(ssoAppId, "sso", runState.getAppVersion(ssoAppId));
            }
        }
        // load the configuration values
        m_configSource = new IdmConfigSource(m_tempDir, getRunState());
        // if property overrides were passed in, convert them to a configuration instance
        Config overrides = null;
        if (overrideProperties != null) {
            // fromProperties deciphers encrypted values into a new configuration object; a null
            // result means the property definitions could not be loaded.
            overrides = fromProperties(overrideProperties);
            if (overrides == null) {
                throw new ConfigLoadException("Unable to initialize configuration object from override properties.");
            }
        }
        // Null overrides are passed when no properties were given.
        m_ldapConfigInfo = m_configSource.getConfig(overrides);
    }

    /**
     * Convert application edition value to something suitable for configuration property editing.
     * @param runstate runtime state
     * @return edition string used for conditional configuration property editing.
     */
    private static String getEdition(RunState runstate) {
        // ADVANCED gives "ae", STANDARD gives "se", and any other edition gives "none".
        switch(runstate.getAppEdition()) {
        case ADVANCED: return "ae";
        case STANDARD: return "se";
        default: return "none";
        }
    }

    /**
     * Run state of this configuration editor.
     * @return run state of the installer.
     */
    public RunState getRunState() {
        return m_runState;
    }

    /**
     * Directory to use for temporary files during the install.
     * @return the directory
     */
    protected File getTempDir() {
        return m_tempDir;
    }

    /**
     * Edit the configuration.
     * @return whether the modifications should be saved.
     */
    public CommitOperation config() {
        try {
            final UiExecutor executor;
            // Console mode uses the text console executor, otherwise the graphical screen; both
            // work on the same loaded info.
            if (getRunState().isConsoleMode()) {
                executor = new LdapConfigConsole(getInfo());
            } else {
                executor = new LdapConfigScreen(getInfo());
            }
            return CommitOperation.translate(executor.execute());
        } catch (final ConfigLoadException e) {
            getRunState().getLogger().warn(LdapConfigxRsrc.BUNDLE_ID, LdapConfigxRsrc.LOG_ERROR_LOADING_CONFIGURATION, e.getLocalizedMessage());
            getRunState().getLogger().debug(e);
            return CommitOperation.CANCEL;
        }
    }

    /**
     * Convert a {@code java.util.Properties} instance to a configuration object
     * @param properties the properties to convert
     * @return the configuration, or {@code null} when the property definitions cannot be loaded
     */
    protected Config fromProperties(Properties properties) {
        // Collects the definitions from every UI page, using a UI provider that shows nothing and
        // an LDAP provider with no connector, only to learn each key's encoding.
        final Map<String, ConfigPropertyDefinition> definitions = new HashMap<>();
        try {
            for (final ConfigPropertyPage pageDef : ConfigPropertyPage.getUiDefs(new NullUiProviderImpl(getRunState()), new NullLdapProviderImpl(), getRunState())) {
                pageDef.getAllPropertyDefinitions(definitions);
            }
        } catch (final ConfigLoadException e) {
            getRunState().getLogger().warn(LdapConfigxRsrc.BUNDLE_ID, LdapConfigxRsrc.LOG_ERROR_LOADING_CONFIGURATION, e.getLocalizedMessage());
            getRunState().getLogger().debug(e);
            return null;  // this is an internal error.
        }
        // copy the properties, replacing obfuscated values with clear values
        final Properties clearProperties = new Properties();
        // Only string keys are copied, and null or empty values are left out of the result.
        for (String key : properties.stringPropertyNames()) {
            final String value = properties.getProperty(key);
            if (value != null && !value.isEmpty()) {
                final ConfigPropertyDefinition def = definitions.get(key);
                String clearValue = value;
                // Values are deciphered only for keys defined as ENCRYPT; if deciphering throws,
                // the given text is kept, so a plain value for an encrypted key is accepted
                // unchanged.
                if (def != null && def.getEncoding() ==IConfiguration.ObscurityLevel.ENCRYPT) {
                    try {
                        clearValue = deobfuscate(value);
                    } catch (Throwable e) {
                        // keep the value as given
                    }
                }
                clearProperties.setProperty(key, clearValue);
            }
        }
        return new PropertiesConfigImpl(clearProperties);
    }
    /**
     * Apply the values of this properties file to the configuration.
     * @param properties properties to apply.
     * @return status of the operation
     */
    @Deprecated
    public CommitOperation config(final Properties properties) {
        // Builds the same definition map as fromProperties, but writes each value straight into
        // the loaded configuration instead of a new object.
        final Map<String, ConfigPropertyDefinition> definitions = new HashMap<>();
        try {
            for (final ConfigPropertyPage pageDef : ConfigPropertyPage.getUiDefs(new NullUiProviderImpl(getRunState()), new NullLdapProviderImpl(), getRunState())) {
                pageDef.getAllPropertyDefinitions(definitions);
            }
        } catch (final ConfigLoadException e) {
            getRunState().getLogger().warn(LdapConfigxRsrc.BUNDLE_ID, LdapConfigxRsrc.LOG_ERROR_LOADING_CONFIGURATION, e.getLocalizedMessage());
            getRunState().getLogger().debug(e);
            // Returns CANCEL without applying any value.
            return CommitOperation.CANCEL;
        }

        // copy the properties, replacing obfuscated values with clear values
        for (String key : properties.stringPropertyNames()) {
            final String value = properties.getProperty(key);
            // Empty values are skipped, so they never clear an existing setting.
            if (value != null && !value.isEmpty()) {
                final ConfigPropertyDefinition def = definitions.get(key);
                String clearValue = value;
                if (def != null && def.getEncoding() ==IConfiguration.ObscurityLevel.ENCRYPT) {
                    try {
                        clearValue = deobfuscate(value);
                    } catch (Throwable e) {
                        // keep the value as given
                    }
                }
                // A key with no definition gets a null scope and is stored through the plain
                // setter.
                final ConfigurationType scope = def != null ? def.getScope() : null;
                if (def != null && def.getEncoding() ==IConfiguration.ObscurityLevel.ENCRYPT) {
                    // Encrypted keys are stored with the ENCRYPT level and the extra flag set to
                    // true.
                    getConfig().setValue(key, clearValue, scope, IConfiguration.ObscurityLevel.ENCRYPT, true);
                } else {
                    getConfig().setValue(key, clearValue, scope);
                }
            }
        }
        // SAVE is returned however many keys were applied, including none.
        return CommitOperation.SAVE;
    }

    /**
     * Accessor for the configuration data
     * @return configuration information.
     */
    protected LdapConfigInfo getInfo() {
        return m_ldapConfigInfo;
    }

    /**
     * Accessor for the configuration data
     * @return configuration information.
     */
    protected Config getConfig() {
        return getInfo().getConfig();
    }

    /**
     * Determine whether the user needs to play with a custom external password war file.
     * @return information about the external password war file
     */
    public ExtPasswordWarInfo getExtPasswordWarInfo() {
        // Built anew from the current configuration on each call, so it reflects any edits made so
        // far.
        return new ExtPasswordWarInfo(getConfig());
    }

    /**
     * Immutable summary of the external password management settings, computed once in its
     * constructor.
     */
    public static final class ExtPasswordWarInfo {
        private final boolean m_useExternalWar;
        private final String m_warFilename;
        private final String m_webServiceUrl;

        private ExtPasswordWarInfo(Config config) {
            boolean useExternal = false;
            String warName = null;
            String serviceUrl = null;
            String value = config.getValue("com.raltarex.idm.pwd-mgt");
            // Only the exact value "external" turns this on; for a forgot-password URL whose path
            // is /pwdapp/forgot, the war name becomes "pwdapp.war".
            if (value != null && "external".equals(value)) {
                useExternal = true;
                String url = config.getValue("com.raltarex.idm.forgot-pwd-url");
                if (url != null && !url.isEmpty()) {
                    GenericURI parser = new GenericURI(url);
                    List<? extends String> pathComponents = parser.getPathComponents();
                    // A URL with no path leaves the war name null even though external use is
                    // true.
                    if (!pathComponents.isEmpty()) {
                        warName = pathComponents.iterator().next() + ".war";
                    }
                    // The web service link is read only when the forgot-password URL is non-empty.
                    serviceUrl = config.getValue("com.novell.pwdmgmt.login.PREF_FORGOT_PSWD_WEB_SERVICE_LINK_KEY");
                }
            }
            m_useExternalWar = useExternal;
            m_warFilename = warName;
            // A blank service URL is stored as null, matching the getter's contract.
            m_webServiceUrl = (serviceUrl != null && !serviceUrl.isEmpty()) ? serviceUrl : null;
        }
        /**
         * <p>Determine whether an external password war type file <b>may</b> be deployed.</p>
         * <p>This is {@code true} when password management is configured as external.</p>
         * <p>Callers should see if the war file exists.</p>
         * @return whether an external password war file <b>may</b> be deployed.
         */
        public boolean useExternalWar() {
            return m_useExternalWar;
        }
        /**
         * Name of the war file that <b>may</b> be deployed when {@link #useExternalWar()} is {@code true}.
         * @return a filename, or {@code null} when {@link #useExternalWar()} is {@code false}
         */
        public String getWarFilename() {
            return m_warFilename;
        }
        /**
         * The configured forgot password web service URL.
         * @return non-blank value or null when the value is blank or {@link #useExternalWar()} is {@code false}.
         */
        public String getWebServiceUrl() {
            return m_webServiceUrl;
        }
        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("external: ").append(useExternalWar());
            // For example, "external: true,pwdapp.war,null"; when external use is false only
            // "external: false" is produced.
            if (useExternalWar()) {
                sb.append(',').append(getWarFilename()).append(',').append(getWebServiceUrl());
            }
            return sb.toString();
        }
    }

    /**
     * Commit the edited configuration to storage.
     * @param op - CommitOperation instance specifying whether to commit or cancel operation
     * @throws ConfigStoreException - Error storing configuration data
     */
    public void commit(final CommitOperation op) throws ConfigStoreException {
        // The silent file is written only on SAVE outside install mode, and before edit-only
        // values are cleared below, so it still contains them.
        if (op == CommitOperation.SAVE && !getRunState().isInstall()) {
            writeSilent();
        }

        // remove config values for the edit-only properties
        for (String editOnlyPropertyName : getInfo().getEditOnlyPropertyNames()) {
            // Edit-only values are cleared on both SAVE and CANCEL before the storage commit.
            getConfig().setValue(editOnlyPropertyName, null, null);
        }
        // The storage is told whether to save; the info is passed in either case.
        m_configSource.commit(getInfo(), op == CommitOperation.SAVE);
        // run the post executors of the configuration
        if (op == CommitOperation.SAVE  ) {
            // Post executors run only after the storage commit returns without throwing; each
            // receives the configuration, its own value and the run state.
            for (LdapConfigInfo.PostExecutor executor : getInfo().getPostExecutors()) {
                executor.getExecutor().execute(getConfig(), executor.getValue(), getRunState());
            }
        }
    }

    /**
     * Saves parameter values to a silent properties file.
     */
    private void writeSilent() {
        final Map<String, ConfigPropertyDefinition> definitions = new LinkedHashMap<>();
        try {
            for (final ConfigPropertyPage pageDef : ConfigPropertyPage.getUiDefs(new NullUiProviderImpl(getRunState()), new NullLdapProviderImpl(), getRunState())) {
                pageDef.getAllPropertyDefinitions(definitions);
            }
        } catch (final ConfigLoadException e) {
            getRunState().getLogger().warn(LdapConfigxRsrc.BUNDLE_ID, LdapConfigxRsrc.LOG_ERROR_LOADING_DEFINITIONS, e.getLocalizedMessage());
            getRunState().getLogger().debug(e);
            // When definitions fail to load, no file is written and commit carries on.
            return;
        }
        // Written to the install directory under a fixed name, replacing any earlier file there.
        final File outputFile = new File(getRunState().getInstallDir(), SILENT_FILENAME_DEFAULT);
        try {
            final Properties properties = new Properties();
            final Config config = getConfig();
            for (final ConfigPropertyDefinition propertyDef : definitions.values()) {
                String value = config.getValue(propertyDef.getKey());
                // Null and empty values are left out, and ENCRYPT values are enciphered so the
                // file does not hold them in clear text.
                if (value != null && !value.isEmpty()) {
                    if (propertyDef.getEncoding() == IConfiguration.ObscurityLevel.ENCRYPT) {
                        value = obfuscate(value);
                    }
                    properties.setProperty(propertyDef.getKey(), value);
                }
            }
            // Properties.store flushes the writer, and the try closes the stream; an I/O failure
            // is only logged, and commit continues.
            try(OutputStream os = new BufferedOutputStream(new FileOutputStream(outputFile))) {
                Writer w = new OutputStreamWriter(os, "UTF-8");
                properties.store(w, "IDM configuration properties");
            }
        } catch (final IOException e) {
            getRunState().getLogger().warn(LdapConfigxRsrc.BUNDLE_ID, LdapConfigxRsrc.LOG_ERROR_WRITING_SILENT_FILE, outputFile.getAbsolutePath());
            getRunState().getLogger().debug(e);
        }
    }

    /**
     * Read a silent properties file
     * @param propertiesFile file to load
     * @return loaded properties
     * @throws IOException failure to read the file
     */
    public static Properties readSilent(final File propertiesFile) throws IOException {
        // Read as UTF-8 to match writeSilent, instead of the ISO-8859-1 that Properties.load uses
        // for a raw input stream.
        try (InputStream is = new BufferedInputStream(new FileInputStream(propertiesFile))) {
            Reader r = new InputStreamReader(is, "UTF-8");
            final Properties result = new Properties();
            result.load(r);
            return result;
        }
    }

    /**
     * Encrypt the configuration value.
     * @param value - String containing value to encrypt
     * @return String containing encrypted value
     */
    private static String obfuscate(String value) {
        try {
            // The catch is not expected to run, since every Java platform must support UTF-8.
            return CryptoUtils.encipher(value.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException();  // internal error - cannot proceed
        }
    }

    /**
     * Decrypt configuration value.
     * @param value - String containing the value to decrypt
     * @return String containing decrypted value
     */
    private static String deobfuscate(String value) {
        return new String(CryptoUtils.decipher(value), StandardCharsets.UTF_8);
    }

    private static void printUsage(){
        String scriptName = "configupdate.sh";

        // An os.name containing "Windows" selects the batch script; any other or missing name
        // keeps the shell script.
        final String os = System.getProperty("os.name");
        if (os != null) {
            if (os.contains("Windows")) {
                scriptName = "configupdate.bat";
            }
        }

        System.out.println("\nUsage: " + scriptName + " [options]");

        System.out.println("\nCommand line options:");
        RunStateImpl.showOptions();
    }

    public static ILogger getLogger() {
        try {
            // Any failure obtaining the factory logger, errors included, falls back to a console
            // logger at level ALL.
            return LogManager.getLoggerFactory().getLogger(LdapConfig.class.getName());
        } catch (Throwable t) {
            // fall back to console logging when the logging facilities are not usable.
            return new ILoggerJcceAdapter(LdapConfig.class.getName(), new ConsoleCommonLogger(java.util.logging.Level.ALL), null);
        }
    }
    private static void initLogging(Locale locale) {
        // Set before any java.util.logging configuration is read, so that LogManager loads its
        // settings through LoggingConfig.
        System.setProperty(PROP_JAVA_UTIL_LOGGING_CONFIG_CLASS, LoggingConfig.class.getName());

        InputStream is = null;
        final File file = new File(LOGGING_CONFIG_FILENAME);

        // A readable file in the working directory takes precedence over the class resource.
        if (file.exists() && file.isFile() && file.canRead()) {
            try {
                is = new BufferedInputStream( new FileInputStream(file));
            } catch (final FileNotFoundException e) {
                // falls through
            }
        }

        if (is == null) {
            is = LdapConfig.class.getResourceAsStream(LOGGING_CONFIG_FILENAME);
        }

        // Without any configuration, logging is left as it is and startup continues.
        if (is == null) {
            System.err.println("Unable find logging configuration file.");
            return;
        }

        final LoggingConfigFile configFile = new LoggingConfigFile(is, file);
        // A null locale falls back to the platform default.
        LogManager.configure(configFile, (locale != null ? locale : Locale.getDefault()));
    }
    /**
     * Instantiated by java.util.logging through the system property; all of its work happens in
     * the constructor.
     */
    public static class LoggingConfig {
        public LoggingConfig() {
            InputStream is = null;
            final File file = new File(JAVA_UTIL_LOGGING_CONFIG_FILENAME);
            if (file.exists() && file.isFile() && file.canRead()) {
                try {
                    is = new BufferedInputStream( new FileInputStream(file));
                } catch (final FileNotFoundException e) {
                    // falls through
                }
            }

            if (is == null) {
                is = LdapConfig.class.getResourceAsStream(JAVA_UTIL_LOGGING_CONFIG_FILENAME);
            }

            // With neither the file nor the resource found, java.util.logging keeps its current
            // settings.
            if (is == null) {
                return;
            }

            try {
                // Reading errors of any kind are printed rather than thrown, and the finally block
                // closes the stream in every case.
                java.util.logging.LogManager.getLogManager().readConfiguration(is);
            } catch (Throwable t) {
                System.err.println("Unexpected error reading logging properties " + t.toString());
            } finally {
                try {
                    is.close();
                } catch (final IOException e) {
                    // ignore
                }
            }
        }
    }

    private static void initContainerHandling() {
        // A class name already set by the caller is kept; detection runs only when the property is
        // absent or empty.
        final String property = System.getProperty("com.raltarex.internal.installer.idm.ldap.container.ContainerHandlerFactory.class-name");
        if (property == null || property.isEmpty()) {
            // The default is set first and then replaced: JBoss when jboss.server.home.dir is set,
            // otherwise Tomcat when a "webapps" directory sits beside the local config directory,
            // e.g. config dir base/conf leads to a check of base/webapps.
            System.setProperty("com.raltarex.internal.installer.idm.ldap.container.ContainerHandlerFactory.class-name", DefaultContainerHandlerFactory.class.getName());
            if (System.getProperty("jboss.server.home.dir") != null) {
                System.setProperty("com.raltarex.internal.installer.idm.ldap.container.ContainerHandlerFactory.class-name", JBossHandlerFactory.class.getName());
            } else {
                final File confDir = UaConfigurationFactory.getLocalConfigDir();
                if (confDir.getParentFile() != null) {
                    final File webapps = new File(confDir.getParentFile(), "webapps");
                    if (webapps.isDirectory()) {
                        System.setProperty("com.raltarex.internal.installer.idm.ldap.container.ContainerHandlerFactory.class-name", TomcatHandlerFactory.class.getName());
                    }
                }
            }
        }
    }

    /**
     * UI provider with no user interaction, used only to build the property definitions outside an
     * edit session.
     */
    private class NullUiProviderImpl implements UiProvider {
        private final RunState m_runstate;

        NullUiProviderImpl(RunState runstate) {
            m_runstate = runstate;
        }
        @Override
        public RunState getRunState() {
            return m_runstate;
        }

        @Override
        public ConfigTrustManager.HasUntrustedChainNotify getCertificateConfirmation(RunState runState) {
            return new ConfigTrustManager.HasUntrustedChainNotify() {
                @Override
                public boolean untrustedChainNotify(final X509Certificate[] chain) {
                    return true;
                }

                @Override
                public void setChainLabel(String label) {
                }                
            };
        }

        @Override
        public ResourceBundle getResourceBundle() {
            // The bundle comes from the run state, and getLocale reads its locale from that
            // bundle.
            return getRunState().getResourceBundle();
        }

        @Override
        public String getString(MsgKey0Arg key) {
            return LocalizationHelper.getString(getResourceBundle(), key);
        }

        @Override
        public Locale getLocale() {
            return getResourceBundle().getLocale();
        }

        @Override
        public void notify(UserNotifier.Type type, MsgKey0Arg actionMsg,
                MsgKeyAbstract msg, Object... args) {
        }        
    }

    /**
     * LDAP provider used only for building definitions; it never supplies a connector.
     */
    private class NullLdapProviderImpl implements LdapProvider {

        @Override
        public LdapConnector getLdapConnector()
                throws InvalidParameterException {
            return null;
        }        
    }

}
