/*
 * Holds the settings for one run of the configuration program, filled from command-line arguments
 * and read back through the RunState interface. A fixed static list of Option objects describes
 * every switch the parser accepts. A static initializer indexes these options by long name and by
 * alternate name, so the argument-parsing constructor can look up each token; the matching Option
 * then either sets a flag or parses its argument and calls the matching setter on this instance.
 * The same option list drives the help text from showOptions and the debug dump, which reads each
 * value back through the option's get method. Several settings are normalized as they are stored:
 * null enums fall back to defaults, negative timeouts become zero, and SSO application names pass
 * through adapters.
 */
package com.raltarex.internal.installer.idm.ldap;

import com.raltarex.common.i18n.LocalizationHelper;
import com.raltarex.internal.installer.idm.db.JdbcParameters;
import com.raltarex.internal.installer.idm.ldap.container.ContainerHandlerFactory;
import com.raltarex.internal.installer.idm.ldap.container.NullContainerHandlerFactory;
import com.raltarex.ism.obfuscate.CryptoUtils;
import com.raltarex.logging.ILogger;
import com.raltarex.logging.LogManager;

import internal.atlaslite.jcce.crypto.CryptoException;
import internal.atlaslite.jcce.crypto.PasswordHolder;
import internal.atlaslite.jcce.crypto.PasswordInMemory;
import internal.atlaslite.jcce.uri.GenericURI;
import internal.atlaslite.jcce.util.CollectionUtil;
import internal.atlaslite.jcce.util.StringUtil;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.TreeMap;
import java.util.TreeSet;

public class RunStateImpl implements RunState
{
    /**
     * Lookup from long name to option, filled once by the static initializer; a later option with
     * the same long name would replace an earlier one.
     */
    private static final Map<String, Option> OPTIONS_BY_NAME;
    /**
     * Lookup for the optional second spelling of an option; only options whose alternate name is
     * non-null are entered here.
     */
    private static final Map<String, Option> OPTIONS_BY_ALTERNATE_NAME;

    /**
     * Every option the parser can recognize. An option class that is not listed here is never
     * matched on the command line. This order is also the order of the help text and of the debug
     * dump.
     */
    private static final Collection<? extends Option> OPTIONS =
        CollectionUtil.finalCollection(new Option[]{
            new HelpOption(),
            new InstallOption(),
            new SSOAppsOption(),
            new ReportingAdminsAppOption(),
            new ProvOption(),
            new EditionOption(),
            new ProviderUrlOption(),
            new WarFileOption(),
            new ExtPwdWarOption(),
            new StopJBossDeployerOption(),
            new UseSSLOption(),
            new UseConsoleOption(),
            new ReadPwdOption(),
            new DebugOption(),
            new InstallDirOption(),
            new SilentFileOption(),
            new NoUserAppOption(),
            new NoReportingOption(),
            new ReportingConfigOption(),
            new NoIgOption(),
            new NoEwfOption(),
            new NoOspOption(),
            new NoSaveOption(),
            new NoNamOAuthOption(),
            new SocketConnectTimeoutOption(),
            new SocketReadTimeoutOption(),
            new JdbcDriverClassOption(),
            new JdbcUrlOption(),
            new JdbcUserOption(),
            new JdbcPasswordOption(),
            new AppVersionOption(),
            new ForFipsOption(),
            new MasterKeystoreOption(),
            new MasterKeystoreTypeOption(),
            new MasterKeystorePasswordOption()
        });

    /**
     * Static initializers run in textual order, so OPTIONS above is already built when this block
     * iterates it; moving this block above that declaration would iterate a null collection.
     */
    static
    {
        OPTIONS_BY_NAME = new HashMap<String, Option>();
        for (Option option : OPTIONS)
        {
            OPTIONS_BY_NAME.put(option.getLongName(), option);
        }

        OPTIONS_BY_ALTERNATE_NAME = new HashMap<String, Option>();
        for (Option option : OPTIONS)
        {
            // Options built with constructors that omit an alternate name pass null for it, so
            // this guard keeps null out of the alternate-name map.
            if (option.getAlternateName() != null)
            {
                OPTIONS_BY_ALTERNATE_NAME.put(option.getAlternateName(), option);
            }
        }
    }

    /**
     * Prints one help block per option to standard output, in OPTIONS order, using the text built
     * by Option.toString.
     */
    @SuppressWarnings("boxing")
    public static void showOptions()
    {
        for (Option option : OPTIONS)
        {
            System.out.println(option.toString());
        }
    }

    /**
     * Returns a new set holding every long name and alternate name. The initial capacity is based
     * on twice the option count, because each option contributes at most two names; a name that
     * appears twice collapses into one entry.
     */
    public static Collection<? extends String> getOptionNames()
    {
        Collection<String> names = new HashSet<String>(CollectionUtil.getHashInitialCapacity(OPTIONS.size() * 2));
        names.addAll(OPTIONS_BY_NAME.keySet());
        names.addAll(OPTIONS_BY_ALTERNATE_NAME.keySet());
        return names;
    }

    // Dependency(s).
    private final ILogger m_logger;
    /**
     * Resolved once in the constructor, from the bundle id and the locale passed in or the JVM
     * default locale.
     */
    private final ResourceBundle m_resourceBundle;

    // Installation settings.
    private InstallApp m_installApp = InstallApp.NOT_INSTALL;
    private AppEdition m_appEdition = AppEdition.STANDARD;
    /**
     * Default used when no provider URL option is given; ProviderUrlOption supplies the jnp scheme
     * when a supplied URL has none.
     */
    private String m_jnpProviderUrl = "jnp://localhost:1099";
    private File m_userAppWarFile = null;
    private File m_extPwdMgtWarFile = null;
    private boolean m_stopJBossDeployer = false;
    private boolean m_useSSL = true;
    private boolean m_useConsole = false;
    private boolean m_readPwd = true;
    private boolean m_debug = false;
    private File m_installDir = null;
    private File m_silentFile = null;
    private boolean m_noUserApp = false;
    private boolean m_noReporting = false;
    /**
     * True means the reporting configuration uses the system location; ReportingConfigOption sets
     * it to false only for the "user" argument.
     */
    private boolean m_rptSystem = true;
    private boolean m_noIg = false;
    private boolean m_noEwf = false;
    private boolean m_noOsp = false;
    private boolean m_noSave = false;
    private boolean m_showHelp = false;
    /**
     * Never null after construction, because every constructor path calls
     * setContainerHandlerFactory(null), which substitutes a NullContainerHandlerFactory.
     */
    private ContainerHandlerFactory m_containerHandlerFactory;
    /**
     * Starts at the RunState default values; the setters clamp negative inputs to zero.
     */
    private int m_socketConnectTimeout = DEFAULT_SOCKET_CONNECT_TIMEOUT;
    private int m_socketReadTimeout = DEFAULT_SOCKET_READ_TIMEOUT;

    // SSO-related settings.
    private Collection<String> m_ssoApps = null;
    /**
     * Holds only an id resolved by the user-app or governance adapter, as set by
     * setReportingAdminsApp.
     */
    private String m_reportingAdminApp;

    // Database connection settings.
    private DbParams m_jdbcParameters;

    // Access Manager OAuth
    private boolean m_noNamOAuth = false;

    // Table of application versions, keyed case-insensitively by application id.
    private Map<String, String> m_appVersions = new TreeMap<String, String>(StringUtil.CS_CASE_IGNORE_COMPARATOR);

    private boolean m_forFips = false;
    private String m_masterKeystore;
    private String m_masterKeystoreType;
    /**
     * Kept as a PasswordInMemory built from the holder given to the setter; the getter unwraps it
     * on every call.
     */
    private PasswordInMemory m_masterKeystorePassword;

    /**
     * Uses the fallback logger and the default locale, and parses no arguments.
     */
    public RunStateImpl()
    {
        this(null, null);
    }

    /**
     * A null logger is replaced by one named after LdapConfig, taken from the log manager. The
     * container handler factory is set to its null-object default, so later code can call
     * getContainerHandlerFactory without a null check.
     */
    public RunStateImpl(ILogger logger, Locale locale)
    {
        m_logger = (logger != null) ? logger : LogManager.getLoggerFactory().getLogger(LdapConfig.class.getName());

        m_resourceBundle = LocalizationHelper.getBundle(LdapConfigxRsrc.BUNDLE_ID,
            locale != null ? locale : Locale.getDefault());
        setContainerHandlerFactory(null);
    }

    /**
     * Walks args left to right. Each token may start with "--" or "-", which is stripped; a
     * "name=value" token splits at its first '='. Trace for ["--edition=advanced", "-use_ssl",
     * "false", "--install"]: edition receives "advanced" inline, use_ssl takes the next token
     * "false", and install sets its flag with no value.
     */
    @SuppressWarnings("boxing")
    public RunStateImpl(String[] args, ILogger logger, Locale locale)
    {
        this(logger, locale);

        for (int i = 0; i < args.length; i++)
        {
            String optionName = args[i];
            // The "--" check must come first; testing "-" first would strip only one dash and
            // leave "-name", which matches no option.
            if (optionName.startsWith("--"))
            {
                optionName = optionName.substring(2);
            }
            else if (optionName.startsWith("-"))
            {
                optionName = optionName.substring(1);
            }
            String arg = null;
            int index = optionName.indexOf('=');
            // Only a positive index splits the token, so a token whose name part begins with '='
            // keeps the '=' in its name and matches no option.
            if (index > 0)
            {
                arg = optionName.substring(index + 1);
                optionName = optionName.substring(0, index);
            }
            // The long name is tried first, so a string that is both one option's long name and
            // another's alternate name resolves to the long-name option.
            Option option = OPTIONS_BY_NAME.get(optionName);
            if (option == null)
            {
                option = OPTIONS_BY_ALTERNATE_NAME.get(optionName);
            }
            if (option != null)
            {
                if (option.requiresArgument())
                {
                    // When no inline "=value" was given, the next token is consumed as the value
                    // even if it starts with "-". On the last token arg stays null, and the
                    // option's parseArgument decides what happens: the boolean and integer kinds
                    // throw IllegalArgumentException, while the plain string kind passes null on.
                    if (arg == null && i + 1 < args.length)
                    {
                        ++i;
                        arg = args[i];
                    }
                    // An IllegalArgumentException from parsing or setting propagates out of the
                    // constructor, and later arguments are not processed.
                    option.parseAndSet(this, arg);
                }
                else
                {
                    // Flag options take no value; the next token is left for the loop to read as
                    // another option.
                    option.set(this);
                }
            }
            else
            {
                // Obsolete or unknown settings are ignored, but if there's an argument, skip over it in order to prevent
                // the value from being misinterpreted as the name of another option.
                getLogger().trace(MessageFormat.format(
                    "Ignoring unknown or obsolete command line option \"{0}\"", args[i]));
                // For an unrecognized option, the next token is skipped only if it does not start
                // with "-". For example, "--old value --debug true" skips "value", while "--old
                // --debug true" goes on to parse "--debug".
                if (i + 1 < args.length)
                {
                    String s = args[i + 1];
                    if (!s.startsWith("-"))
                    {
                        ++i;
                    }
                }
            }
        }
    }

    /**
     * Returns the field itself rather than a copy, so its entries are ordered by the case-ignoring
     * comparator and AppVersionOption.get iterates them in that order.
     */
    protected Map<? extends String, ? extends String> getAppVersions()
    {
        return m_appVersions;
    }

    /**
     * Because the map's comparator ignores case, adding "UA" after "ua" replaces the earlier
     * version instead of adding a second entry.
     */
    protected void addAppVersion(String app, String version)
    {
        m_appVersions.put(app, version);
    }

    public boolean showHelp()
    {
        return m_showHelp;
    }

    /**
     * Runs only when debug logging is on. It builds one multi-line message with each option's long
     * name and current value, in OPTIONS order. Reading the values goes through each option's get
     * method, and the database options call getDbParams, so a dump creates the DbParams object if
     * none existed. Only the database password option is constructed as sensitive; the master
     * keystore password's get already returns a mask.
     */
    public void dump()
    {
        if (getLogger().isDebugEnabled())
        {
            StringBuilder sb = new StringBuilder();
            sb.append("Environment:");
            for (Option option : OPTIONS)
            {
                sb.append("\n    ").append(option.getLongName()).append('=');
                String value = option.get(this);
                if (!option.isSensitive())
                {
                    sb.append(value);
                }
                else
                {
                    sb.append(StringUtil.displaySensitive(value));
                }
            }
            getLogger().debug(sb.toString());
        }
    }

    @Override
    public boolean isDebug()
    {
        return m_debug;
    }

    public void setDebug(boolean debug)
    {
        m_debug = debug;
    }

    @Override
    public boolean useSSL()
    {
        return m_useSSL;
    }

    public void setUseSSL(boolean useSSL)
    {
        m_useSSL = useSSL;
    }

    @Override
    public boolean readPwd()
    {
        return m_readPwd;
    }

    public void setReadPwd(boolean readPwd)
    {
        m_readPwd = readPwd;
    }

    /**
     * Derived only from the install selection: any value other than NOT_INSTALL counts as an
     * install.
     */
    @Override
    public boolean isInstall()
    {
        return getInstallApp() != InstallApp.NOT_INSTALL;
    }

    @Override
    public InstallApp getInstallApp()
    {
        return m_installApp;
    }

    /**
     * The --install flag reaches this overload; true selects USER_APP and false selects
     * NOT_INSTALL.
     */
    @SuppressWarnings("deprecation")
    public void setInstall(boolean install)
    {
        setInstall(install ? InstallApp.USER_APP : InstallApp.NOT_INSTALL);
    }

    /**
     * Null is normalized to NOT_INSTALL, so getInstallApp never returns null.
     */
    public void setInstall(InstallApp app)
    {
        m_installApp = (app != null) ? app : InstallApp.NOT_INSTALL;
    }

    /**
     * Gives callers a read-only view of the stored set, or an empty list when nothing is stored,
     * so the result is never null.
     */
    @Override
    public Collection<? extends String> getSSOApps()
    {
        return (m_ssoApps != null) ? Collections.unmodifiableCollection(m_ssoApps) : Collections.<String>emptyList();
    }

    /**
     * Splits on any single horizontal whitespace character or comma. For example, "ua, rpt" splits
     * into "ua", "" and "rpt"; the empty token is dropped, which leaves "ua" and "rpt". A null or
     * blank input becomes an empty list, which clears the setting.
     */
    public void setSSOApps(String appsString)
    {
        if (StringUtil.isDefined(appsString))
        {
            String[] apps = appsString.split("\\h|,");
            Collection<String> appIds = new ArrayList<String>(apps.length);
            for (String app : apps)
            {
                // Adjacent separators produce empty tokens, and these are discarded here before
                // the list reaches the collection overload.
                if (StringUtil.isDefined(app) && StringUtil.isDefined(app.trim()))
                {
                    appIds.add(app.trim());
                }
            }
            setSSOApps(appIds);
        }
        else
        {
            setSSOApps(Collections.<String>emptyList());
        }
    }

    /**
     * Null or empty input stores null. Otherwise each of the four adapters derives its id from the
     * whole input list, and only those derived ids are stored, at most one per adapter. Input
     * names that no adapter recognizes are not kept. The set ignores case, so ids that differ only
     * by case collapse into one.
     */
    public void setSSOApps(Collection<? extends String> apps)
    {
        if (CollectionUtil.isEmpty(apps))
        {
            m_ssoApps = null;
        }
        else
        {
            // The set is created on first use and cleared on reuse, so each call replaces the
            // previous contents instead of adding to them.
            if (m_ssoApps == null)
            {
                m_ssoApps = new TreeSet<String>(StringUtil.CASE_IGNORE_COMPARATOR);
            }
            else
            {
                m_ssoApps.clear();
            }

            String appId = UserAppAdapter.getSSOAppIds(apps);
            if (StringUtil.isDefined(appId))
            {
                m_ssoApps.add(appId);
            }

            appId = ReportingAdapter.getSSOAppIds(apps);
            if (StringUtil.isDefined(appId))
            {
                m_ssoApps.add(appId);
            }

            appId = IdentityGovernanceAdapter.getSSOAppIds(apps);
            if (StringUtil.isDefined(appId))
            {
                m_ssoApps.add(appId);
            }
            appId = ExternalWorkflowAdapter.getSSOAppIds(apps);
            if (StringUtil.isDefined(appId))
            {
                m_ssoApps.add(appId);
            }
        }
    }

    @Override
    public String getReportingAdminsApp()
    {
        return m_reportingAdminApp;
    }

    /**
     * The user-app adapter is asked first and the governance adapter only if it yields nothing, so
     * an input both recognize resolves to the user-app id. A blank input skips both adapters, and
     * the result is then normalized through StringUtil.notEmpty.
     */
    public void setReportingAdminsApp(String app)
    {
        String appId = null;
        if (StringUtil.isDefined(app))
        {
            appId = UserAppAdapter.getSSOAppIds(Collections.singleton(app));
            if (!StringUtil.isDefined(appId))
            {
                appId = IdentityGovernanceAdapter.getSSOAppIds(Collections.singleton(app));
            }
        }
        m_reportingAdminApp = StringUtil.notEmpty(appId);
    }

    @Override
    public AppEdition getAppEdition()
    {
        return m_appEdition;
    }

    /**
     * Null falls back to STANDARD, so getAppEdition never returns null.
     */
    public void setAppEdition(AppEdition appEdition)
    {
        m_appEdition = appEdition != null ? appEdition : AppEdition.STANDARD;
    }

    @Override
    public boolean noSave()
    {
        return m_noSave;
    }

    public void setNoSave(boolean noSave)
    {
        m_noSave = noSave;
    }

    @Override
    public File getExternalPasswordWar()
    {
        return m_extPwdMgtWarFile;
    }

    /**
     * The String overloads of the path setters each wrap a non-null path in a File and pass null
     * through unchanged.
     */
    public void setExternalPasswordWar(String path)
    {
        setExternalPasswordWar(path != null ? new File(path) : null);
    }

    public void setExternalPasswordWar(File path)
    {
        m_extPwdMgtWarFile = path;
    }

    @Override
    public File getInstallDir()
    {
        return m_installDir;
    }

    public void setInstallDir(String path)
    {
        setInstallDir(path != null ? new File(path) : null);
    }

    public void setInstallDir(File path)
    {
        m_installDir = path;
    }

    /**
     * True when the user app is being installed, even if it is forced off. Otherwise it needs both
     * an installed user app and no force flag. For example, with force-no-userapp true and install
     * selection USER_APP, the result is true.
     */
    @Override
    public boolean isUaAvailable()
    {
        return (!forceNoUa() && UserAppAdapter.isUserAppInstalled()) || getInstallApp() == InstallApp.USER_APP;
    }

    @Override
    public boolean forceNoUa()
    {
        return m_noUserApp;
    }

    public void setNoUserApp(boolean noUserApp)
    {
        m_noUserApp = noUserApp;
    }

    /**
     * Follows the same rule as the user app, with the REPORTING install selection overriding the
     * force flag.
     */
    @Override
    public boolean isRptAvailable()
    {
        return (!forceNoRpt() && ReportingAdapter.isReportingInstalled()) || getInstallApp() == InstallApp.REPORTING;
    }

    @Override
    public boolean forceNoRpt()
    {
        return m_noReporting;
    }

    public void setNoReporting(boolean noReporting)
    {
        m_noReporting = noReporting;
    }

    @Override
    public boolean useRptSystem()
    {
        return m_rptSystem;
    }

    public void setUseRptSystem(boolean useSystem)
    {
        m_rptSystem = useSystem;
    }

    /**
     * The governance application has no install path here, so it is available only when it is
     * installed and not forced off.
     */
    @Override
    public boolean isIgAvailable()
    {
        return !forceNoIg() && IdentityGovernanceAdapter.isIgInstalled();
    }

    @Override
    public boolean forceNoIg()
    {
        return m_noIg;
    }

    @Override
    public boolean isEwfAvailable()
    {
        return !forceNoEwf() && ExternalWorkflowAdapter.isEwfInstalled();
    }

    @Override
    public boolean forceNoEwf()
    {
        return m_noEwf;
    }

    public void setNoIg(boolean noIg)
    {
        m_noIg = noIg;
    }

    public void setNoEwf(boolean noEwf)
    {
        m_noEwf = noEwf;
    }

    /**
     * No installation check is made; only the force flag decides.
     */
    @Override
    public boolean isOspAvailable()
    {
        return !forceNoOsp();
    }

    @Override
    public boolean forceNoOsp()
    {
        return m_noOsp;
    }

    public void setNoOsp(boolean noOsp)
    {
        m_noOsp = noOsp;
    }

    @Override
    public boolean isNoNamOAuth()
    {
        return m_noNamOAuth;
    }

    public void setNoNamOAuth(boolean noNamOAuth)
    {
        m_noNamOAuth = noNamOAuth;
    }

    @Override
    public String getJnpProviderUrl()
    {
        return m_jnpProviderUrl;
    }

    public void setJnpProviderUrl(String url)
    {
        m_jnpProviderUrl = url;
    }

    @Override
    public File getUserAppWar()
    {
        return m_userAppWarFile;
    }

    public void setUserAppWar(String path)
    {
        setUserAppWar(path != null ? new File(path) : null);
    }

    public void setUserAppWar(File path)
    {
        m_userAppWarFile = path;
    }

    @Override
    public boolean stopJBossDeployer()
    {
        return m_stopJBossDeployer;
    }

    public void setStopJBossDeployer(boolean stop)
    {
        m_stopJBossDeployer = stop;
    }

    @Override
    public boolean isConsoleMode()
    {
        return m_useConsole;
    }

    public void setConsoleMode(boolean consoleMode)
    {
        m_useConsole = consoleMode;
    }

    @Override
    public File getSilentFile()
    {
        return m_silentFile;
    }

    public void setSilentFile(String path)
    {
        setSilentFile(path != null ? new File(path) : null);
    }

    public void setSilentFile(File path)
    {
        m_silentFile = path;
    }

    @Override
    public ResourceBundle getResourceBundle()
    {
        return m_resourceBundle;
    }

    /**
     * Tests only whether the named system property is set, whatever its value, and reads it fresh
     * on each call.
     */
    @Override
    public boolean isJBoss()
    {
        return System.getProperty("jboss.server.home.dir") != null;
    }

    @Override
    public ILogger getLogger()
    {
        return m_logger;
    }

    @Override
    public ContainerHandlerFactory getContainerHandlerFactory()
    {
        return m_containerHandlerFactory;
    }

    /**
     * Null is replaced with a NullContainerHandlerFactory, which keeps the field non-null.
     */
    public void setContainerHandlerFactory(ContainerHandlerFactory factory)
    {
        m_containerHandlerFactory = (factory != null) ? factory : new NullContainerHandlerFactory();
    }

    @Override
    public int getSocketConnectTimeout()
    {
        return m_socketConnectTimeout;
    }

    /**
     * Negative values are clamped, so -5 becomes 0; zero and positive values are stored unchanged.
     */
    public void setSocketConnectTimeout(int socketConnectTimeout)
    {
        m_socketConnectTimeout = (socketConnectTimeout >= 0) ? socketConnectTimeout : 0;
    }

    @Override
    public int getSocketReadTimeout()
    {
        return m_socketReadTimeout;
    }

    /**
     * Uses the same clamping as the connect timeout: a negative value is stored as 0.
     */
    public void setSocketReadTimeout(int timeout)
    {
        m_socketReadTimeout = (timeout >= 0) ? timeout : 0;
    }

    /**
     * Returns null until some database option has been set or read, because the parameters object
     * is created lazily by getDbParams.
     */
    @Override
    public JdbcParameters getJdbcParameters()
    {
        return m_jdbcParameters;
    }

    /**
     * Creates the parameters object on first use. Every database option setter and getter goes
     * through here, so even reading one of those options, as dump does, creates the object.
     */
    protected DbParams getDbParams()
    {
        if (m_jdbcParameters == null)
        {
            m_jdbcParameters = new DbParams();
        }
        return m_jdbcParameters;
    }

    /**
     * A null or blank id returns null without touching the map. A defined id is matched without
     * regard to case, so "UA" finds a version stored under "ua".
     */
    @Override
    public String getAppVersion(String appId)
    {
        if (StringUtil.isDefined(appId))
        {
            return getAppVersions().get(appId);
        }
        return null;
    }

    @Override
    public boolean isForFips()
    {
        return m_forFips;
    }

    public void setForFips(boolean forFips)
    {
        m_forFips = forFips;
    }

    @Override
    public String getMasterKeystore()
    {
        return m_masterKeystore;
    }

    public void setMasterKeystore(String path)
    {
        m_masterKeystore = path;
    }

    @Override
    public String getMasterKeystoreType()
    {
        return m_masterKeystoreType;
    }

    public void setMasterKeystoreType(String type)
    {
        m_masterKeystoreType = type;
    }

    /**
     * Returns null when no password was set. Otherwise it unwraps the stored value on each call,
     * and a CryptoException becomes an unchecked IllegalStateException, so callers need not handle
     * the checked type.
     */
    @Override
    public PasswordHolder getMasterKeystorePassword()
    {
        if (m_masterKeystorePassword != null)
        {
            try
            {
                return m_masterKeystorePassword.getPassword();
            }
            catch (CryptoException e)
            {
                throw new IllegalStateException("Unexpected error retrieving master keystore password.", e);
            }
        }
        return null;
    }

    /**
     * A null holder clears the stored password. MasterKeystorePasswordOption closes its holder
     * right after this call returns; the stored value is the PasswordInMemory built here.
     */
    public void setMasterKeystorePassword(PasswordHolder pwd)
    {
        if (pwd != null)
        {
            try
            {
                m_masterKeystorePassword = new PasswordInMemory(pwd);
            }
            catch (CryptoException e)
            {
                throw new IllegalStateException("Unexpected error storing master keystore password.", e);
            }
        }
        else
        {
            m_masterKeystorePassword = null;
        }
    }

    /**
     * This class represents a single command-line option.
     * When adding support for a new option (and its argument, if applicable), not only must a new inner class that
     * extends this be created, but an instance of the new class must be added to {@link RunStateImpl#OPTIONS}, so
     * that the command line processor will recognize the new option.
     */
    private static abstract class Option
    {
        private final String m_longName;
        private final String m_description;
        /**
         * Null when the option has only one spelling; toString and the alternate-name index both
         * test for null.
         */
        private final String m_alternateName;
        private final boolean m_sensitive;

        /**
         * The shorter constructors all chain down to the four-argument one, defaulting the
         * alternate name to null and sensitivity to false.
         */
        protected Option(String longName, String description)
        {
            this(longName, description, false);
        }

        protected Option(String longName, String description, boolean sensitive)
        {
            this(longName, null, description, sensitive);
        }

        protected Option(String longName, String alternateName, String description)
        {
            this(longName, alternateName, description, false);
        }

        protected Option(String longName, String alternateName, String description, boolean sensitive)
        {
            m_longName = longName;
            m_alternateName = alternateName;
            m_description = description;
            m_sensitive = sensitive;
        }

        protected String getLongName()
        {
            return m_longName;
        }

        protected String getDescription()
        {
            return m_description;
        }

        protected String getAlternateName()
        {
            return m_alternateName;
        }

        /**
         * False by default, so the parser calls set(rs) when the name appears and never reads a
         * value token for the option.
         */
        public boolean requiresArgument()
        {
            return false;
        }

        @SuppressWarnings("static-method")
        protected String getArgumentDescription()
        {
            return null;
        }

        protected boolean isSensitive()
        {
            return m_sensitive;
        }

        /**
         * Called by the parser for flag options, which take no value.
         */
        protected abstract void set(RunStateImpl rs);

        /**
         * Returns the current value as text for the debug dump; it may return null, which the dump
         * appends as "null".
         */
        protected abstract String get(RunStateImpl rs);

        /**
         * A no-op by default, because the parser calls it only for options whose requiresArgument
         * returns true.
         */
        public void parseAndSet(RunStateImpl rs, String arg) throws IllegalArgumentException
        {
        }

        /**
         * Builds the help entry. For UseSSLOption the output is "--use_ssl <true | false> or
         * --use-tls <true | false>", then a newline, four spaces and the description.
         */
        @Override
        public String toString()
        {
            StringBuilder sb = new StringBuilder();
            sb.append("--").append(getLongName());
            if (requiresArgument())
            {
                sb.append(' ').append(getArgumentDescription());
            }
            if (getAlternateName() != null)
            {
                sb.append(" or ").append("--").append(getAlternateName());
                if (requiresArgument())
                {
                    sb.append(' ').append(getArgumentDescription());
                }
            }
            sb.append("\n    ").append(getDescription());
            return sb.toString();
        }
    }

    /**
     * Base class for an option that TAKES AN ARGUMENT, i.e. an option whose value is something other than a boolean
     * switch. Each subclass parses the argument via {@link #parseArgument(String)} and stores the parsed value via
     * {@link #set(RunStateImpl, Object)}.
     *
     * @param <T> A data type of a parsed argument of an option.
     */
    private static abstract class OptionWithArgument<T> extends Option
    {
        protected OptionWithArgument(String longName, String alternateName, String description)
        {
            this(longName, alternateName, description, false);
        }

        protected OptionWithArgument(String longName, String alternateName, String description, boolean sensitive)
        {
            super(longName, alternateName, description, sensitive);
        }

        /**
         * Returning true routes these options through parseAndSet, and makes the parser consume a
         * value token when no inline value was given.
         */
        @Override
        public boolean requiresArgument()
        {
            return true;
        }

        /**
         * Parses the string value specified as the argument for an option, and if successfully parsed and verified,
         * stores the value.
         *
         * @param rs The instance of the run state to store the argument value into if it can be validated.
         * @param arg The purported option value to be parsed, verified, and if applicable, associated with the option.
         * @throws IllegalArgumentException If the purported argument does not conform to its stipulated format or to
         * any other stipulations to obtain a valid option argument.
         */
        @Override
        public void parseAndSet(RunStateImpl rs, String arg) throws IllegalArgumentException
        {
            // Parsing happens before set, so an argument that fails validation throws before the
            // run state is touched.
            T parsedArg = parseArgument(arg);
            set(rs, parsedArg);
        }

        /**
         * Subclasses that handle arguments of a specific data type implement this method to parse, verify, and
         * translate the purported option argument into an object that option processor will store.
         *
         * @param arg The purported option value to be parsed, verified, and if applicable, translated for storage.
         * @return The parsed and translated argument.
         * @throws IllegalArgumentException If the purported argument does not conform to its stipulated format or to
         * any other stipulations to obtain a valid option argument.
         */
        protected abstract T parseArgument(String arg) throws IllegalArgumentException;

        /**
         * The typed setter that subclasses implement to store the parsed value in the run state.
         */
        protected abstract void set(RunStateImpl rs, T value);

        @Override
        protected abstract String getArgumentDescription();

        /**
         * Left empty because the parser never calls the no-argument set for these options, since
         * requiresArgument returns true.
         */
        @Override
        public void set(RunStateImpl rs)
        {
        }
    }

    /**
     * Base for options whose value is text; by default the value is stored exactly as given, and
     * subclasses override parseArgument to validate it.
     */
    private static abstract class StringArgumentOption extends OptionWithArgument<String>
    {
        StringArgumentOption(String longName, String description)
        {
            this(longName, description, false);
        }

        StringArgumentOption(String longName, String description, boolean sensitive)
        {
            this(longName, null, description, sensitive);
        }

        StringArgumentOption(String longName, String alternateName, String description)
        {
            this(longName, alternateName, description, false);
        }

        StringArgumentOption(String longName, String alternateName, String description, boolean sensitive)
        {
            super(longName, alternateName, description, sensitive);
        }

        @Override
        @SuppressWarnings("static-method")
        protected String parseArgument(String arg)
        {
            return arg;
        }
    }

    /**
     * Base for options whose value must be the word true or false.
     */
    private static abstract class BooleanArgumentOption extends OptionWithArgument<Boolean>
    {
        BooleanArgumentOption(String longName, String description)
        {
            this(longName, null, description);
        }

        BooleanArgumentOption(String longName, String alternateName, String description)
        {
            super(longName, alternateName, description);
        }

        @Override
        protected Boolean parseArgument(String arg) throws IllegalArgumentException
        {
            // Only "true" or "false" are accepted, in any case. Other values such as "yes", "1" or
            // a missing value throw.
            if (!Boolean.TRUE.toString().equalsIgnoreCase(arg) && !Boolean.FALSE.toString().equalsIgnoreCase(arg))
            {
                throw new IllegalArgumentException(MessageFormat.format(
                    "{0} argument \"{1}\" must be \"{2}\" or \"{3}\"",
                    getLongName(), arg, Boolean.TRUE.toString(), Boolean.FALSE.toString()));
            }
            // Reached only after the check above, so "TRUE" yields true and "False" yields false.
            return Boolean.parseBoolean(arg);
        }

        /**
         * Produces "<true | false>" for the help text.
         */
        @Override
        @SuppressWarnings("static-method")
        protected String getArgumentDescription()
        {
            return "<" + Boolean.TRUE.toString() + " | " + Boolean.FALSE.toString() + ">";
        }
    }

    private static abstract class IntegerArgumentOption extends OptionWithArgument<Integer>
    {
        IntegerArgumentOption(String longName, String description)
        {
            this(longName, null, description);
        }

        IntegerArgumentOption(String longName, String alternateName, String description)
        {
            super(longName, alternateName, description);
        }

        /**
         * Integer.valueOf accepts an optional sign, so "1500" gives 1500 and "-5" gives -5, which
         * the timeout setters later clamp to 0. Values such as "1.5", an empty string, a number
         * beyond the int range or a missing value become an IllegalArgumentException.
         */
        @Override
        protected Integer parseArgument(String arg) throws IllegalArgumentException
        {
            try
            {
                return Integer.valueOf(arg);
            }
            catch (NumberFormatException e)
            {
                throw new IllegalArgumentException(MessageFormat.format(
                    "{0} argument \"{1}\" must be an integer", getLongName(), arg));
            }
        }

        @Override
        @SuppressWarnings("static-method")
        protected String getArgumentDescription()
        {
            return "<integer value>";
        }
    }

    /**
     * A flag option. It can select only the user-app install, through setInstall(true), and its
     * dump value is the result of isInstall.
     */
    private static class InstallOption extends Option
    {
        InstallOption()
        {
            super("install", "Specifies that the install interface is to be displayed.");
        }

        @Override
        protected void set(RunStateImpl rs)
        {
            rs.setInstall(true);
        }

        @Override
        protected String get(RunStateImpl rs)
        {
            return Boolean.toString(rs.isInstall());
        }
    }

    /**
     * Prints a notice naming the replacement option ("edition=advanced") to standard output each
     * time it is set. True selects ADVANCED and false selects STANDARD.
     */
    private static class ProvOption extends BooleanArgumentOption
    {
        ProvOption()
        {
            super("is_prov", "DEPRECATED: Specifies the IDM edition is advanced.");
        }

        @Override
        protected void set(RunStateImpl rs, Boolean value)
        {
            System.out.println("The is_prov option is deprecated: use the " + new EditionOption().getLongName() +
                "=" + RunState.AppEdition.ADVANCED.name().toLowerCase() + " option instead.");
            rs.setAppEdition(value.booleanValue() ? AppEdition.ADVANCED : AppEdition.STANDARD);
        }

        @Override
        protected String get(RunStateImpl rs)
        {
            return Boolean.toString(rs.getAppEdition() == AppEdition.ADVANCED);
        }
    }

    /**
     * The value is passed to the string setter, which maps names through the adapters, so reading
     * it back gives the derived ids joined with commas rather than the original text.
     */
    private static class SSOAppsOption extends StringArgumentOption
    {
        SSOAppsOption()
        {
            super("sso-apps", "Specify identifiers for applications that are part of the system on different servers.");
        }

        @Override
        protected void set(RunStateImpl rs, String value)
        {
            rs.setSSOApps(value);
        }

        @Override
        protected String get(RunStateImpl rs)
        {
            return StringUtil.toSingleString(rs.getSSOApps(), ",");
        }

        @Override
        @SuppressWarnings("static-method")
        protected String getArgumentDescription()
        {
            return "<app-id>[,<app-id>]*";
        }
    }

    /**
     * Stores the id resolved by setReportingAdminsApp; an input neither adapter recognizes does
     * not produce a stored id.
     */
    private static class ReportingAdminsAppOption extends StringArgumentOption
    {
        ReportingAdminsAppOption()
        {
            super("reporting-admins-app",
                    "Specify the identifier for the application that defines the reporting administrators (ua or ig).");
        }

        @Override
        protected void set(RunStateImpl rs, String value)
        {
            rs.setReportingAdminsApp(value);
        }

        @Override
        protected String get(RunStateImpl rs)
        {
            return rs.getReportingAdminsApp();
        }

        @Override
        @SuppressWarnings("static-method")
        protected String getArgumentDescription()
        {
            return "ua|ig";
        }
    }

    /**
     * Validates the text against the enum names, then converts it with fromXml in set.
     */
    private static class EditionOption extends StringArgumentOption
    {
        EditionOption()
        {
            super("edition", "Specifies the IDM edition is \"standard\", \"advanced\", or \"none\".");
        }

        @Override
        protected void set(RunStateImpl rs, String value)
        {
            AppEdition edition = AppEdition.STANDARD;
            if (StringUtil.isDefined(value))
            {
                edition = edition.fromXml(value);
            }
            rs.setAppEdition(edition);
        }

        @Override
        protected String getArgumentDescription()
        {
            return "<" +
                AppEdition.STANDARD.name() +
                "|" +
                AppEdition.ADVANCED.name() +
                "|" +
                AppEdition.NONE.name() +
                ">";
        }

        @Override
        protected String get(RunStateImpl rs)
        {
            return rs.getAppEdition().name();
        }

        @Override
        protected String parseArgument(String arg) throws IllegalArgumentException
        {
            // Comparison ignores case, so "Advanced" passes because it equals ADVANCED; the
            // original text is returned unchanged for set to convert.
            for (AppEdition candidate : AppEdition.values())
            {
                if (candidate.name().equalsIgnoreCase(arg))
                {
                    return arg;
                }
            }

            throw new IllegalArgumentException(MessageFormat.format(
                "{0} argument {1} must be one of \"{2}\", \"{3}\", or \"{4}\".",
                getLongName(),
                arg,
                AppEdition.STANDARD.name().toLowerCase(),
                AppEdition.ADVANCED.name().toLowerCase(),
                AppEdition.NONE.name().toLowerCase()));
        }
    }

    /**
     * Accepted under either "provider_url" or "provider-url".
     */
    private static class ProviderUrlOption extends StringArgumentOption
    {
        ProviderUrlOption()
        {
            super("provider_url", "provider-url", "Specifies the Java naming provider configuration URL.");
        }

        @SuppressWarnings("static-method")
        @Override
        protected String parseArgument(String arg) throws IllegalArgumentException
        {
            // The argument is parsed as a URI; a value that already has a scheme keeps it, and one
            // without gets the jnp scheme added before it is stored.
            GenericURI parser = new GenericURI(arg);
            if (parser.getScheme() == null)
            {
                parser.setScheme("jnp");
            }
            return parser.toString();
        }

        @Override
        protected void set(RunStateImpl rs, String value)
        {
            rs.setJnpProviderUrl(value);
        }

        @Override
        protected String get(RunStateImpl rs)
        {
            return rs.getJnpProviderUrl();
        }

        @Override
        protected String getArgumentDescription()
        {
            return "<JNP URL>";
        }
    }

    /**
     * The path is checked when the option is parsed: it must exist, be a regular file, and be both
     * readable and writable, or parsing throws.
     */
    private static class WarFileOption extends StringArgumentOption
    {
        WarFileOption()
        {
            super("file", "user-app-war",
                "Specifies the name and path of the .war file containing the Identity Manager User Application.");
        }

        @SuppressWarnings("static-method")
        @Override
        protected String parseArgument(String arg) throws IllegalArgumentException
        {
            File file = new File(arg);
            if (file.exists() && file.isFile() && file.canRead() && file.canWrite())
            {
                return arg;
            }
            else
            {
                throw new IllegalArgumentException(MessageFormat.format(
                    "{0} argument {1} does not specify a valid .war file that can be both read and written.",
                    getLongName(), arg));
            }
        }

        @Override
        protected void set(RunStateImpl rs, String value)
        {
            rs.setUserAppWar(new File(value));
        }

        /**
         * Returns the literal text "null" when no file is set, so the dump shows that text.
         */
        @Override
        protected String get(RunStateImpl rs)
        {
            return (rs.getUserAppWar() != null) ? rs.getUserAppWar().getPath() : "null";
        }

        @Override
        protected String getArgumentDescription()
        {
            return "<path to IDM .war>";
        }
    }

    /**
     * This option does not override parseArgument, so its path is stored without any existence or
     * permission check.
     */
    private static class ExtPwdWarOption extends StringArgumentOption
    {
        ExtPwdWarOption()
        {
            super("extFile", "external-pwd-mgt-war",
                "Specifies the name and path of the .war file containing the external \"Forgot Password\" application.");
        }

        @Override
        protected void set(RunStateImpl rs, String value)
        {
            rs.setExternalPasswordWar(new File(value));
        }

        @Override
        protected String get(RunStateImpl rs)
        {
            return (rs.getExternalPasswordWar() != null) ? rs.getExternalPasswordWar().getPath() : "null";
        }

        @Override
        protected String getArgumentDescription()
        {
            return "<path to external password .war>";
        }
    }

    /**
     * The Boolean value is unboxed into the setter; a missing or invalid value has already been
     * rejected by BooleanArgumentOption.
     */
    private static class StopJBossDeployerOption extends BooleanArgumentOption
    {
        StopJBossDeployerOption()
        {
            super("stop_deployer", "stop-deployer",
                "Specifies that the JBoss deployment scanner should be stopped and restarted when the configuration changes are saved.");
        }

        @Override
        protected void set(RunStateImpl rs, Boolean value)
        {
            rs.setStopJBossDeployer(value);
        }

        @Override
        protected String get(RunStateImpl rs)
        {
            return Boolean.toString(rs.stopJBossDeployer());
        }
    }

    /**
     * Sets whether connections use TLS; the default stays true unless "false" is given.
     */
    private static class UseSSLOption extends BooleanArgumentOption
    {
        UseSSLOption()
        {
            super("use_ssl", "use-tls",
                "Specifies whether connections made by this program to the Identity Vault will use TLS/SSL or not.");
        }

        @Override
        protected void set(RunStateImpl rs, Boolean value)
        {
            rs.setUseSSL(value);
        }

        @Override
        protected String get(RunStateImpl rs)
        {
            return Boolean.toString(rs.useSSL());
        }
    }

    /**
     * Selects console mode; the field defaults to false.
     */
    private static class UseConsoleOption extends BooleanArgumentOption
    {
        UseConsoleOption()
        {
            super("use_console", "use-console",
                "Specifies that the user interface presented by this program is console mode rather than GUI mode.");
        }

        @Override
        protected void set(RunStateImpl rs, Boolean value)
        {
            rs.setConsoleMode(value);
        }

        @Override
        protected String get(RunStateImpl rs)
        {
            return Boolean.toString(rs.isConsoleMode());
        }
    }

    /**
     * Controls whether passwords are read; the field defaults to true.
     */
    private static class ReadPwdOption extends BooleanArgumentOption
    {
        ReadPwdOption()
        {
            super("read_pwd", "read-passwords", "Specifies whether or not the Identity Vault admin and guest " +
                    "user names and passwords should be read from the system configuration.");
        }

        @Override
        protected void set(RunStateImpl rs, Boolean value)
        {
            rs.setReadPwd(value);
        }

        @Override
        protected String get(RunStateImpl rs)
        {
            return Boolean.toString(rs.readPwd());
        }
    }

    /**
     * Sets the program's own debug flag; this is separate from the logger level that dump checks.
     */
    private static class DebugOption extends BooleanArgumentOption
    {
        DebugOption()
        {
            super("debug",
                "Specifies whether or not to display verbose information about the running of the program.");
        }

        @Override
        protected void set(RunStateImpl rs, Boolean value)
        {
            rs.setDebug(value);
        }

        @Override
        protected String get(RunStateImpl rs)
        {
            return Boolean.toString(rs.isDebug());
        }
    }

    /**
     * The argument must name an existing, readable directory; write access is not checked.
     */
    private static class InstallDirOption extends StringArgumentOption
    {
        InstallDirOption()
        {
            super("installDir", "install-dir",
                "Specifies the path of the Identity Manager User Application installation directory.");
        }

        @SuppressWarnings("static-method")
        @Override
        protected String parseArgument(String arg)
        {
            File dir = new File(arg);
            if (dir.exists() && dir.isDirectory() && dir.canRead())
            {
                return arg;
            }
            else
            {
                throw new IllegalArgumentException(MessageFormat.format(
                    "{0} argument \"{1}\" must specify an existing, readable directory.", getLongName(), arg));
            }
        }

        @Override
        protected void set(RunStateImpl rs, String value)
        {
            rs.setInstallDir(new File(value));
        }

        @Override
        protected String get(RunStateImpl rs)
        {
            return (rs.getInstallDir() != null) ? rs.getInstallDir().getPath() : "null";
        }

        @Override
        protected String getArgumentDescription()
        {
            return "<path to install dir>";
        }
    }

    /**
     * The argument must name an existing, readable regular file; unlike the war-file option, write
     * access is not required.
     */
    private static class SilentFileOption extends StringArgumentOption
    {
        SilentFileOption()
        {
            super("silent", "silent-file",
                "Specifies the name and path of a file containing installation parameters for performing a silent installation.");
        }

        @SuppressWarnings("static-method")
        @Override
        protected String parseArgument(String arg) throws IllegalArgumentException
        {
            File file = new File(arg);
            if (file.exists() && file.isFile() && file.canRead())
            {
                return arg;
            }
            else
            {
                throw new IllegalArgumentException(MessageFormat.format(
                    "{0} argument {1} does not specify a valid file that can be read.",
                    getLongName(), arg));
            }
        }

        @Override
        protected void set(RunStateImpl rs, String value)
        {
            rs.setSilentFile(new File(value));
        }

        @Override
        protected String get(RunStateImpl rs)
        {
            return (rs.getSilentFile() != null) ? rs.getSilentFile().getPath() : "null";
        }

        @Override
        protected String getArgumentDescription()
        {
            return "<path to install properties file>";
        }
    }

    /**
     * Its get reads the force flag directly, so the dump shows whether the flag is set, not
     * whether the user app is available.
     */
    private static class NoUserAppOption extends BooleanArgumentOption
    {
        NoUserAppOption()
        {
            super("force-no-userapp",
                "Specifies that the program will behave as if the User Application is not installed.");
        }

        @Override
        protected void set(RunStateImpl rs, Boolean value)
        {
            rs.setNoUserApp(value);
        }

        @Override
        protected String get(RunStateImpl rs)
        {
            return Boolean.toString(rs.m_noUserApp);
        }
    }

    /**
     * Its get also reads the raw force flag rather than the availability result.
     */
    private static class NoReportingOption extends BooleanArgumentOption
    {
        NoReportingOption()
        {
            super("force-no-reporting",
                "Specifies that the program will behave as if the Reporting application is not installed.");
        }

        @Override
        protected void set(RunStateImpl rs, Boolean value)
        {
            rs.setNoReporting(value);
        }

        @Override
        protected String get(RunStateImpl rs)
        {
            return Boolean.toString(rs.m_noReporting);
        }
    }

    /**
     * Sets the governance force flag; availability still also needs an installed application.
     */
    private static class NoIgOption extends BooleanArgumentOption
    {
        NoIgOption()
        {
            super("force-no-ig",
                "Specifies that the program will behave as if the Identity Governance application is not installed.");
        }

        @Override
        protected void set(RunStateImpl rs, Boolean value)
        {
            rs.setNoIg(value);
        }

        @Override
        protected String get(RunStateImpl rs)
        {
            return Boolean.toString(rs.forceNoIg());
        }
    }

    private static class NoEwfOption extends BooleanArgumentOption
    {
        NoEwfOption()
        {
            super("force-no-ewf",
                "Specifies that the program will behave as if the External Workflow application is not installed.");
        }

        @Override
        protected void set(RunStateImpl rs, Boolean value)
        {
            rs.setNoEwf(value);
        }

        @Override
        protected String get(RunStateImpl rs)
        {
            return Boolean.toString(rs.forceNoEwf());
        }
    }

    private static class NoOspOption extends BooleanArgumentOption
    {
        NoOspOption()
        {
            super("force-no-osp",
                "Specifies that the program will not present OSP-specific configuration items.");
        }

        @Override
        protected void set(RunStateImpl rs, Boolean value)
        {
            rs.setNoOsp(value);
        }

        @Override
        protected String get(RunStateImpl rs)
        {
            return Boolean.toString(rs.forceNoOsp());
        }
    }

    /**
     * Stores the flag that isNoNamOAuth returns; it defaults to false.
     */
    private static class NoNamOAuthOption extends BooleanArgumentOption
    {
        NoNamOAuthOption()
        {
            super("no-nam-oauth",
                "Specifies that the program will not present the option to configure Access Manager for ISM OAuth.");
        }

        @Override
        protected void set(RunStateImpl rs, Boolean value)
        {
            rs.setNoNamOAuth(value);
        }

        @Override
        protected String get(RunStateImpl rs)
        {
            return Boolean.toString(rs.isNoNamOAuth());
        }
    }

    /**
     * The argument may only be "user" or "system"; any other value throws during parsing.
     */
    private static class ReportingConfigOption extends StringArgumentOption
    {
        private static final String USER = "user";

        ReportingConfigOption()
        {
            super("reporting-config",
                    "Specifies whether the Reporting application configuration will be read from and written to the system or user " +
                        "configuration location.");
        }

        @Override
        @SuppressWarnings("static-method")
        protected String parseArgument(String arg)
        {
            if (!arg.equalsIgnoreCase(USER) && !arg.equals("system"))
            {
                throw new IllegalArgumentException(MessageFormat.format(
                    "{0} argument must be either \"{1}\" or \"{2}\"",
                    getLongName(), USER, "system"));
            }
            return arg;
        }

        @Override
        protected void set(RunStateImpl rs, String value)
        {
            // Any value other than "user" selects the system location; after parsing, that leaves
            // only "system".
            rs.setUseRptSystem(!value.equalsIgnoreCase(USER));
        }

        @Override
        protected String get(RunStateImpl rs)
        {
            return rs.useRptSystem() ? "system" : USER;
        }

        @SuppressWarnings("static-method")
        @Override
        protected String getArgumentDescription()
        {
            return "<" + USER + "|" + "system" + ">";
        }
    }

    /**
     * Sets the flag that noSave returns; the field defaults to false.
     */
    private static class NoSaveOption extends BooleanArgumentOption
    {
        NoSaveOption()
        {
            super("no-save",
                "Debugging: Specifies that the program will behave normally but will not save any changes.");
        }

        @Override
        protected void set(RunStateImpl rs, Boolean value)
        {
            rs.setNoSave(value);
        }

        @Override
        protected String get(RunStateImpl rs)
        {
            return Boolean.toString(rs.noSave());
        }
    }

    /**
     * Passes the parsed milliseconds to the setter, which turns a negative value into 0.
     */
    private static class SocketConnectTimeoutOption extends IntegerArgumentOption
    {
        SocketConnectTimeoutOption()
        {
            super("socket-connect-timeout", "Specifies the TCP socket connect timeout value in milliseconds.");
        }

        @Override
        protected void set(RunStateImpl rs, Integer value)
        {
            rs.setSocketConnectTimeout(value);
        }

        @Override
        protected String get(RunStateImpl rs)
        {
            return Integer.toString(rs.getSocketConnectTimeout());
        }
    }

    private static class SocketReadTimeoutOption extends IntegerArgumentOption
    {
        SocketReadTimeoutOption()
        {
            super("socket-read-timeout", "Specifies the TCP socket read timeout value in milliseconds.");
        }

        @Override
        protected void set(RunStateImpl rs, Integer value)
        {
            rs.setSocketReadTimeout(value);
        }

        @Override
        protected String get(RunStateImpl rs)
        {
            return Integer.toString(rs.getSocketReadTimeout());
        }
    }

    /**
     * Like the other database options, it reaches the parameters through getDbParams, which
     * creates them on first use.
     */
    private static class JdbcDriverClassOption extends StringArgumentOption
    {
        JdbcDriverClassOption()
        {
            super("dbDriver", "Specifies the JDBC driver class name for the configuration database.");
        }

        @Override
        protected void set(RunStateImpl rs, String value)
        {
            rs.getDbParams().setDriverClassname(value);
        }

        @Override
        protected String get(RunStateImpl rs)
        {
            return rs.getDbParams().getDriverClassname();
        }

        @Override
        protected String getArgumentDescription()
        {
            return "<Java classname>";
        }
    }

    private static class JdbcUrlOption extends StringArgumentOption
    {
        JdbcUrlOption()
        {
            super("dbUrl", "Specifies the JDBC connection URL for the configuration database.");
        }

        @Override
        protected void set(RunStateImpl rs, String value)
        {
            rs.getDbParams().setUrl(value);
        }

        @Override
        protected String get(RunStateImpl rs)
        {
            return rs.getDbParams().getUrl();
        }

        @Override
        protected String getArgumentDescription()
        {
            return "<url>";
        }
    }

    private static class JdbcUserOption extends StringArgumentOption
    {
        JdbcUserOption()
        {
            super("dbUser", "Specifies the database username for the configuration database.");
        }

        @Override
        protected void set(RunStateImpl rs, String value)
        {
            rs.getDbParams().setUsername(value);
        }

        @Override
        protected String get(RunStateImpl rs)
        {
            return rs.getDbParams().getUsername();
        }

        @Override
        protected String getArgumentDescription()
        {
            return "<username>";
        }
    }

    /**
     * Constructed as sensitive, so dump masks it. The value is stored as given, and DbParams tries
     * to decipher it the first time it is read.
     */
    private static class JdbcPasswordOption extends StringArgumentOption
    {
        JdbcPasswordOption()
        {
            super("dbPassword", "Specifies the database user password for the configuration database.", true);
        }

        @Override
        protected void set(RunStateImpl rs, String value)
        {
            rs.getDbParams().setPassword(value);
        }

        @Override
        protected String get(RunStateImpl rs)
        {
            return rs.getDbParams().getPassword();
        }

        @Override
        protected String getArgumentDescription()
        {
            return "<password>";
        }
    }

    /**
     * Its alternate name gives the forms "-h", "--h", "-help" and "--help". It writes the field
     * directly because there is no setter.
     */
    private static class HelpOption extends Option
    {
        HelpOption()
        {
            super("help", "h", "Show this message and exit.");
        }

        @Override
        protected void set(RunStateImpl rs)
        {
            rs.m_showHelp = true;
        }

        @Override
        protected String get(RunStateImpl rs)
        {
            return Boolean.toString(rs.m_showHelp);
        }
    }

    private static class AppVersionOption extends StringArgumentOption
    {
        AppVersionOption()
        {
            super("app-versions", "Specifies application versions.");
        }

        /**
         * Expects comma-separated "app#version" pairs. For example, "ua#4.8.0" stores app "ua"
         * with version "4.8.0". Pairs are stored one by one, so when a later pair is invalid the
         * earlier pairs stay stored when the exception is thrown.
         */
        @Override
        protected void set(RunStateImpl rs, String values)
        {
            if (StringUtil.isDefined(values))
            {
                for (String value : values.split(","))
                {
                    // The '#' must be present and not first; both "ua4.8.0" and "#4.8.0" give an
                    // index of 0 or less and are rejected.
                    int index = value.indexOf('#');
                    if (index <= 0)
                    {
                        throw new IllegalArgumentException("Invalid argument for application version: " + value);
                    }
                    String app = value.substring(0, index);
                    // Only the first '#' splits the pair, so everything after it, including any
                    // further '#', becomes the version.
                    String version = value.substring(index + 1);
                    // A version shorter than five characters is rejected: "4.8.0" is accepted,
                    // while "4.8" is not.
                    if (version == null || version.length() < 5)
                    {
                        throw new IllegalArgumentException("Invalid argument for application version: " + value);
                    }
                    rs.addAppVersion(app, version);
                }
            }
        }

        @Override
        @SuppressWarnings("static-method")
        protected String getArgumentDescription()
        {
            return "<app-id>#<major-version.minor-version.service-pack[.hotfix[-build]]>[,<app-id...>]";
        }

        @Override
        protected String get(RunStateImpl rs)
        {
            StringBuilder sb = new StringBuilder();
            boolean first = true;

            // Joins the pairs with commas in map order, which sorts app ids without regard to
            // case.
            for (Map.Entry<? extends String, ? extends String> entry : rs.getAppVersions().entrySet())
            {
                if (!first)
                {
                    sb.append(",");
                }

                sb.append(entry.getKey()).append('#').append(entry.getValue());
                first = false;
            }

            return sb.toString();
        }
    }

    /**
     * Accepted as "for_fips" or "for-fips"; it unboxes the parsed Boolean into the flag.
     */
    private static class ForFipsOption extends BooleanArgumentOption
    {
        ForFipsOption()
        {
            super("for_fips", "for-fips", "If true specifies that configuration editing is for FIPS-inside mode.");
        }

        @Override
        protected void set(RunStateImpl rs, Boolean value)
        {
            rs.setForFips(value.booleanValue());
        }

        @Override
        protected String get(RunStateImpl rs)
        {
            return Boolean.toString(rs.isForFips());
        }
    }

    /**
     * The keystore path is stored as given, without any file check.
     */
    private static class MasterKeystoreOption extends StringArgumentOption
    {
        MasterKeystoreOption()
        {
            super("master_keystore", "master-keystore", "Specifies the path and filename of " +
                "a keystore containing the master key(s) for configuration item encryption.");
        }

        @Override
        protected void set(RunStateImpl rs, String value)
        {
            rs.setMasterKeystore(value);
        }

        @Override
        protected String get(RunStateImpl rs)
        {
            return rs.getMasterKeystore();
        }

        @Override
        @SuppressWarnings("static-method")
        protected String getArgumentDescription()
        {
            return "<path>/<filename>";
        }
    }

    /**
     * The keystore type is stored as given, without validation.
     */
    private static class MasterKeystoreTypeOption extends StringArgumentOption
    {
        MasterKeystoreTypeOption()
        {
            super("master_keystore_type", "master-keystore-type", "Specifies the type of any " +
                "keystore specified via \"master-keystore\".");
        }

        @Override
        protected void set(RunStateImpl rs, String value)
        {
            rs.setMasterKeystoreType(value);
        }

        @Override
        protected String get(RunStateImpl rs)
        {
            return rs.getMasterKeystoreType();
        }

        @Override
        @SuppressWarnings("static-method")
        protected String getArgumentDescription()
        {
            return "<keystore-type>";
        }
    }

    private static class MasterKeystorePasswordOption extends StringArgumentOption
    {
        MasterKeystorePasswordOption()
        {
            super("master_keystore_password", "master-keystore-password", "Specifies the " +
                "password of any keystore specified via \"master-keystore\".");
        }

        @Override
        protected void set(RunStateImpl rs, String value)
        {
            // A blank or missing value is ignored, so any password set earlier is kept.
            if (StringUtil.isDefined(value))
            {
                // The try-with-resources block closes the temporary holder as soon as the setter
                // has returned.
                try (PasswordHolder p = new PasswordHolder(value.toCharArray()))
                {
                    rs.setMasterKeystorePassword(p);
                }
            }
        }

        /**
         * Never exposes the password. It returns a fixed mask when one is set and null otherwise,
         * and closes the holder it fetched in the finally block.
         */
        @Override
        protected String get(RunStateImpl rs)
        {
            PasswordHolder p = null;
            try
            {
                p = rs.getMasterKeystorePassword();
                if (p == null)
                {
                    return null;
                }
                else
                {
                    return "********";
                }
            }
            finally
            {
                if (p != null)
                {
                    p.close();
                }
            }
        }

        @Override
        @SuppressWarnings("static-method")
        protected String getArgumentDescription()
        {
            return "<keystore-password>";
        }
    }

    /**
     * JDBC parameters for the configuration database, as given on the command line.
     */
    private static class DbParams implements JdbcParameters
    {
        private String m_driverClassname;
        private String m_url;
        private String m_username;
        private String m_password;
        /**
         * Set to true only after a successful decipher, so later reads return the stored plain
         * text without deciphering again.
         */
        private boolean m_decrypted = false;

        @Override
        public String getDriverClassname()
        {
            return m_driverClassname;
        }

        public void setDriverClassname(String driverClassname)
        {
            m_driverClassname = driverClassname;
        }

        @Override
        public String getUrl()
        {
            return m_url;
        }

        public void setUrl(String url)
        {
            m_url = url;
        }

        @Override
        public String getUsername()
        {
            return m_username;
        }

        public void setUsername(String username)
        {
            m_username = username;
        }

        /**
         * On each read of a defined password not yet marked decrypted, it tries
         * CryptoUtils.decipher. On success the field is replaced with the UTF-8 text and marked
         * decrypted. On either caught exception the field is left unchanged and the flag stays
         * false, so the next read tries again.
         */
        @Override
        public String getPassword()
        {
            if (!m_decrypted && StringUtil.isDefined(m_password))
            {
                try
                {
                    byte[] plainText = CryptoUtils.decipher(m_password);
                    m_password = StringUtil.toUTF8String(plainText);
                    m_decrypted = true;
                }
                catch (IllegalStateException | IllegalArgumentException ignore)
                {
                    // Not enciphered; keep the value as given.
                }
            }
            return m_password;
        }

        public void setPassword(String password)
        {
            m_password = password;
        }

        /**
         * Writes the driver, URL and user as plain values and the password through
         * toStringSensitive. It reads the field directly rather than through getPassword, so
         * building the string never attempts to decipher.
         */
        @Override
        public StringBuilder buildString(StringBuilder sb, int iLevel)
        {
            StringUtil.toStringSimpleClass(sb, this, iLevel);
            StringUtil.toString(sb, "Driver", getDriverClassname(), iLevel + 1);
            StringUtil.toString(sb, "URL", getUrl(), iLevel + 1);
            StringUtil.toString(sb, "User", getUsername(), iLevel + 1);
            StringUtil.toStringSensitive(sb, "Password", m_password, iLevel + 1);
            return sb;
        }

        /**
         * Delegates to buildString at indent level zero, with an initial buffer capacity of 128.
         */
        @Override
        public final String toString()
        {
            return buildString(new StringBuilder(128), 0).toString();
        }
    }
}
