/*
 * Moves Reporting settings between their stored properties and the values edited in the
 * configurator, and pushes report administrators and certificate targets outward. A caller gets an
 * instance from createInstance, then initialize reshapes stored values: the supported-locale list
 * becomes a delimited node and the proxy properties become use-proxy and TLS flags. fixup may load
 * report administrators from the directory, and commit reverses each reshaping, writes the
 * administrators back, queues server URIs for trust-store handling and sets up OAuth clients.
 * initialize and commit are paired: commit reads the edit-only properties that initialize created
 * and clears them again.
 */
package com.raltarex.internal.installer.idm.ldap;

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

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Property adapter that converts Reporting configuration data between its stored form and the form
 * used while editing the configuration.
 */
public final class ReportingAdapter extends IsmCEFAuditBase
        implements PropertyAdapter, EbiDirectoryConstants
{
    /**
     * Logging configuration handed to the audit base class in the constructor; it holds the single
     * file name shown.
     */
    private static final Collection<? extends String> LOGGING_CONFIG_FILES = Collections.singleton("idmrptcore_logging.xml");

    private static final String PROP_RPT_CORE_DIRECTORY = "com.novell.idm.rpt.core.directory";
    private static final String PROP_RPT_CORE_LOCALE_DEFAULT = "com.novell.idm.rpt.core.locale.default";

    private static final String PROPERTY_RPT_SUPPORTED_LOCALES = "com.novell.idm.rpt.core.supported-locales";
    private static final String PROP_RPT_IG_URL = "com.raltarex.rpt.access.review.url";
    private static final String PROP_RPT_REDIRECT_URI = "com.raltarex.rpt.redirect.url";
    private static final String PROP_RPT_SMTP_HOST = "com.novell.idm.rpt.core.smtp.host";
    private static final String PROP_RPT_SMTP_PORT = "com.novell.idm.rpt.core.smtp.port";
    private static final String PROP_RPT_SMTP_SSL = "com.novell.idm.rpt.core.smtp.ssl";
    private static final String PROP_RPT_PROXY_HOST = "com.raltarex.rpt.proxy.host";
    private static final String PROP_RPT_PROXY_PORT = "com.raltarex.rpt.proxy.port";
    private static final String PROP_RPT_PROXY_SCHEME = "com.raltarex.rpt.proxy.scheme";
    private static final String PROP_RPT_EDIT_USE_PROXY = "com.raltarex.rpt.edit.use-proxy";
    private static final String PROP_RPT_EDIT_PROXY_USE_TLS = "com.raltarex.rpt.edit.proxy.use-tls";

    /**
     * Canonical Reporting id, returned by getSSOAppIds and used for the OAuth version check in
     * commit.
     */
    private static final String APP_ID = "rpt";
    private static final AppVersion FIRST_AUTH_CODE_VERSION = new AppVersion( "3.6.0" );
    /**
     * Aliases held in a set ordered by a case-ignoring comparator, so "rpt" and "reporting" are
     * the accepted ids regardless of letter case in that set.
     */
    private static final Collection<? extends String> APP_ID_ALIASES = CollectionUtil.finalSortedSet( StringUtil.CASE_IGNORE_COMPARATOR, APP_ID, "reporting" );

    /**
     * Pairs of OAuth client prefix and grant type ("code" for the web client, "password" for the
     * other), passed to OAuthUtil.initResponseTypes during commit.
     */
    private static final Collection<? extends Map.Entry<? extends String, ? extends String>> CLIENT_GRANT_RESTRICTIONS =
            CollectionUtil.finalCollection(
                    CollectionUtil.newEntry( "com.raltarex.rpt.rpt-web", "code" ),
                    CollectionUtil.newEntry( "com.raltarex.rpt", "password" )
            );

    /**
     * Client prefixes treated as public clients by OAuthUtil.fixupPublicClients during commit.
     */
    private static final Collection<? extends String> PUBLIC_CLIENT_PREFIXES =
            CollectionUtil.finalCollection(
                    "com.raltarex.rpt.rpt-web"
            );

    /**
     * Set once isReportingInstalled has run; after that the cached g_rptAvailable is returned and
     * the configuration is never read again in this JVM.
     */
    private static boolean g_checkedRptConfig = false;

    private static boolean g_rptAvailable = false;

    private final boolean m_userAppInstalled;
    private RunState m_runState;

    /**
     * Creates a ReportingAdapter if Reporting is available. <p/>If no Reporting, return null
     */
    public static ReportingAdapter createInstance( RunState runState )
    {
        // Returns null when Reporting is not available, so callers must check the result before
        // using it.
        if( runState.isRptAvailable() )
        {
            return new ReportingAdapter( runState.isUaAvailable(), runState.useRptSystem(), runState );
        }

        return null;
    }

    /**
     * If the value of reporting should be restricted, return the application id that should
     * be included to restrict access to post-config steps. If not, return null.
     * @param appIds the application ids that we will check for the reporting application id.
     * @return either "rpt" if configurable, or null if not.
     */
    public static String getSSOAppIds( Collection<? extends String> appIds )
    {
        // Any one matching alias in appIds is enough; for example a collection holding "reporting"
        // yields "rpt", and an empty collection yields null.
        if( CollectionUtil.isAnyObjectIn( appIds, APP_ID_ALIASES ) )
        {
            return APP_ID;
        }

        return null;
    }

    /**
     * Checks once whether Reporting configuration properties are present.
     * @return true if Reporting appears to be installed.
     */
    public static boolean isReportingInstalled()
    {
        if( ! g_checkedRptConfig )
        {
            try
            {
                // Reporting counts as installed when either the core directory or the default
                // locale property has a value.
                IConfiguration config = UaConfigurationFactory.getInstance();

                g_rptAvailable = (config.getString( PROP_RPT_CORE_DIRECTORY ) != null) ||
                                 (config.getString( PROP_RPT_CORE_LOCALE_DEFAULT ) != null);
            }
            catch( Exception t )
            {
                LdapConfig.getLogger().debug( "Reporting apparently not available. Reason: " + t.toString() );
                LdapConfig.getLogger().trace( t );
                g_rptAvailable = false;
            }

            g_checkedRptConfig = true;
        }

        return g_rptAvailable;
    }

    private ReportingAdapter( boolean userAppInstalled, boolean useSystem, RunState runState )
    {
        super(runState.getLogger(),  LOGGING_CONFIG_FILES );
        m_userAppInstalled = userAppInstalled;
        m_runState = runState;
    }

    private boolean isUserAppInstalled()
    {
        return m_userAppInstalled;
    }

    @Override
    public void initialize( Config config )
    {
        // Audit settings are initialized first, before the optional OSP-only step and the locale
        // and proxy reshaping.
        initAuditSettings( config );

        if( ! isUserAppInstalled() )
        {
            // Without User Application, the LDAP values shown for editing are filled from the OSP
            // properties; commit writes them back the same way.
            OspOnlyAdapter.initLdapConfigFromOspProperties( config, m_runState );
        }

        // The flat comma list becomes a delimited node for editing, and the flat property is
        // cleared; commit does the reverse. Items are trimmed, so "en, de" gives "en" and
        // "de". A missing or empty value leaves both properties untouched.
        String localesStr = config.getValue( PROPERTY_RPT_SUPPORTED_LOCALES );
        if( localesStr != null && localesStr.length() > 0 )
        {
            String[] locales = localesStr.split( "," );
            DelimitedSubConfig delimConfig = new DelimitedSubConfig();
            for( String locale: locales )
            {
                delimConfig.setValue( locale.trim(), locale.trim(), null );
            }
            config.setValue( "com.novell.idm.rpt.core.locale.SupportedLocales", delimConfig.toString(), ConfigurationType.NODE );
            config.setValue( PROPERTY_RPT_SUPPORTED_LOCALES, null, null );
        }

        // Must run after the locale step; it leaves the edit flags that commitProxySettings later
        // consumes.
        initProxySettings( config );
    }

    /**
     * Builds an LDAP connection from the current configuration, so edits to host, ports or admin
     * credentials made before fixup or commit are picked up.
     */
    private ReportAdminRoleAssigner getRoleAssigner( Config config )
    {
        String host = config.getValue( "DirectoryService/realms/jndi/params/AUTHORITY" );
        // A missing or non-numeric port parses to 0 before TcpUtil.getPort is applied with the
        // "ldap" or "ldaps" scheme name.
        int plainPort = TcpUtil.getPort( "ldap", NumberUtil.parseInt( config.getValue( "DirectoryService/realms/jndi/params/PLAIN_PORT" ), 0 ) );
        int securePort = TcpUtil.getPort( "ldaps", NumberUtil.parseInt( config.getValue( "DirectoryService/realms/jndi/params/SECURE_PORT" ), 0 ) );
        String user = config.getValue( "com.raltarex.idm.osp.ldap.admin-dn" );
        // The admin DN and password each fall back to the second property only when the first is
        // undefined.
        if( ! StringUtil.isDefined( user ) )
        {
            user = config.getValue( "com.novell.idm.ldap.admin.user" );
        }
        String pwd = config.getValue( "com.raltarex.idm.osp.ldap.admin-pwd" );
        if( ! StringUtil.isDefined( pwd ) )
        {
            pwd = config.getValue( "com.novell.idm.ldap.admin.pass" );
        }
        // Untrusted server certificates are rejected by the trust manager passed here.
        LdapParameters params = new LdapParameters( host, plainPort, securePort, user, pwd,
                new TruststoreDefinition( config, LdapConfigConstants.LDAP_TRUSTSTORE_PROPERTIES ),
                ConfigTrustManager.REJECT_UNTRUSTED );

        return new ReportAdminRoleAssigner( params, m_runState );
    }

    @Override
    public void fixup( Config config )
    {
        // Non-Standard editions should neither add nor remove report admins.
        if( m_runState.getAppEdition() == RunState.AppEdition.STANDARD )
        {
            ReportAdminRoleAssigner roleAssigner = getRoleAssigner( config );
            try
            {
                roleAssigner.initialize();
                // The assigner's values are stored into the configuration only when initialize
                // succeeds.
                config.set( roleAssigner );
            }
            catch( IOException e )
            {
                // The directory could not be read; keep the previous set of values
                // and report the root cause.
                Throwable cause;
                // Walks to the innermost cause; for an IOException wrapping a naming error
                // wrapping a socket error, the socket error's message is printed.
                for( cause = e; cause.getCause() != null; cause = cause.getCause() ) {}
                String msg = cause.getMessage();
                if( ! StringUtil.isDefined( msg ) )
                {
                    // A cause with no message falls back to its toString, so the class name at
                    // least appears.
                    msg = cause.toString();
                }
                System.err.println( "Unable to initialize report administrator values from directory: " + msg );
            }
        }
    }

    /**
     * Copies the report administrator properties from the configuration into the given map.
     * @param props A map into which the properties will be written.
     * @param config The configuration container.
     */
    public static void setAdminProperties( Map<String, String> props, Config config )
    {
        // Both entries are put even when undefined, so the map may receive null values for them.
        props.put( "com.raltarex.rpt.report.admin.container", config.getValue( "com.raltarex.rpt.report.admin.container" ) );
        props.put( "com.raltarex.rpt.report.admins", config.getValue( "com.raltarex.rpt.report.admins" ) );
    }

    /**
     * Saves the configuration.
     *
     * @throws IOException
     *            If an error occurred.
     */
    @Override
    public void commit( Config config )
            throws IOException
    {
        // Proxy settings are committed before the try block, so a failure there propagates without
        // the "Error saving Reporting settings" wrapper.
        commitProxySettings( config );
        try
        {
            String localesStr = config.getValue( "com.novell.idm.rpt.core.locale.SupportedLocales" );
            // An empty or missing edited list falls back to English so at least one locale is
            // always written.
            if( localesStr == null || localesStr.isEmpty() )
                localesStr = Locale.ENGLISH.toString() + ',' + Locale.ENGLISH.toString();
            DelimitedSubConfig delimConfig = new DelimitedSubConfig( localesStr );

            // A HashSet drops duplicates, so "en" listed twice is written once; the output order
            // follows set iteration, not the input order.
            Set<Locale> locales = new HashSet<>();
            for( Map.Entry<String, String> entry: delimConfig.getEntries() )
            {
                Locale locale = getLocaleFromString( entry.getValue() );
                if( locale != null )
                {
                    locales.add( locale );
                }
            }
            // If every entry was too short to parse, English is used.
            if( locales.isEmpty() )
            {
                locales.add( Locale.ENGLISH );
            }

            StringBuilder s = new StringBuilder();
            boolean first = true;

            for( Locale locale: locales )
            {
                if( ! first )
                    s.append( ',' );
                s.append( locale.toString() );
                first = false;
            }
            config.setValue( PROPERTY_RPT_SUPPORTED_LOCALES, s.toString(), null );
            // The edit-only node is removed once the flat comma list has been written back,
            // mirroring initialize.
            config.setValue( "com.novell.idm.rpt.core.locale.SupportedLocales", null, null );

            if( ! isUserAppInstalled() )
            {
                // Without User Application the user search scope is removed from the stored
                // configuration.
                config.setValue( "DirectoryService/realms/jndi/params/USER_SEARCH_SCOPE", null, null );
            }

            // As in fixup, only the STANDARD edition writes report administrators; the assigner is
            // rebuilt from the values present now.
            if( m_runState.getAppEdition() == RunState.AppEdition.STANDARD )
            {
                ReportAdminRoleAssigner roleAssigner = getRoleAssigner( config );
                roleAssigner.set( config );
                roleAssigner.clearFrom( config );
                roleAssigner.commit();
            }

            if( ! isUserAppInstalled() )
            {
                OspOnlyAdapter.commitOspPropertiesFromLdapConfig( config, m_runState );
            }

            // Audit settings are committed after the role and OSP steps, mirroring their
            // initialization at the start of initialize.
            commitAuditSettings( config );

            String uri = config.getValue( PROP_RPT_IG_URL );
            if( StringUtil.isDefined( uri ) )
            {
                // Each defined URI is queued with a certificate label so its server certificate
                // can be handled after commit.
                AppTruststorePostExecutor.getInstance().addTarget( uri, LdapConfigxRsrc.IG_SERVER_CERTIFICATE );
            }

            uri = config.getValue( PROP_RPT_REDIRECT_URI );
            if( StringUtil.isDefined( uri ) )
            {
                AppTruststorePostExecutor.getInstance().addTarget( uri, LdapConfigxRsrc.RPT_SERVER_CERTIFICATE );
            }

            String host = config.getValue( PROP_RPT_SMTP_HOST );
            if( StringUtil.isDefined( host ) )
            {
                // Only an SMTP host with the SSL flag parsed as true is queued; a missing flag
                // parses as false.
                boolean tls = Boolean.parseBoolean( config.getValue( PROP_RPT_SMTP_SSL ) );
                if( tls )
                {
                    // An undefined port parses to 0 before TcpUtil.getPort is applied with
                    // "smtps".
                    int port = TcpUtil.getPort( "smtps", NumberUtil.parseInt( config.getValue( PROP_RPT_SMTP_PORT ), 0 ) );
                    GenericURI builder = new GenericURI();
                    builder.setScheme( "smtps" ).setHost( host ).setPort( port );
                    AppTruststorePostExecutor.getInstance().addTarget( builder.toString(), LdapConfigxRsrc.SMTP_SERVER_CERTIFICATE );
                }
            }

            // OAuth response types and public clients are only set up for versions
            // that support the authorization code grant.
            if( ! OAuthUtil.isPreAuthCodeVersion( APP_ID, FIRST_AUTH_CODE_VERSION ) )
            {
                OAuthUtil.initResponseTypes( config, CLIENT_GRANT_RESTRICTIONS );
                OAuthUtil.fixupPublicClients( config, PUBLIC_CLIENT_PREFIXES );
            }
        }
        catch( final Exception t )
        {
            // Any failure in the locale, role, audit, truststore or OAuth steps surfaces as an
            // IOException with the original exception as cause.
            throw new IOException( "Error saving Reporting settings.", t );
        }
    }

    /**
     * Splits by fixed positions, assuming the form ll_CC_variant: "de" gives language de, "en_US"
     * gives en and US, and "zh_TW_Hant" (length 10) gives zh, TW and variant "Hant". Strings
     * shorter than 2 give null, and lengths 3, 4, 6 and 7 keep only the first two characters as
     * language.
     */
    private Locale getLocaleFromString( String localeString )
    {
        if( (localeString == null) || (localeString.length() < 2) )
            return null;

        if( localeString.length() >= 8 )
            return new Locale( localeString.substring( 0, 2 ), localeString.substring( 3, 5 ), localeString.substring( 6, localeString.length() ) );
        if( localeString.length() == 5 )
            return new Locale( localeString.substring( 0, 2 ), localeString.substring( 3, 5 ) );

        return new Locale( localeString.substring( 0, 2 ) );
    }

    /**
     * Derives the editable proxy flags from the stored proxy properties.
     *
     * @param config The configuration container.
     */
    protected static void initProxySettings( Config config )
    {
        final String scheme = config.getValue( PROP_RPT_PROXY_SCHEME );
        // The proxy counts as in use only when host, port and scheme are all defined; any one
        // missing turns it off.
        final boolean useProxy = StringUtil.isDefined( config.getValue( PROP_RPT_PROXY_HOST ) ) &&
                                 StringUtil.isDefined( config.getValue( PROP_RPT_PROXY_PORT ) ) &&
                                 StringUtil.isDefined( config.getValue( PROP_RPT_PROXY_SCHEME ) );

        config.setValue( PROP_RPT_EDIT_USE_PROXY, Boolean.toString( useProxy ), ConfigurationType.NODE );
        // The TLS flag is true only for the scheme "https", in any letter case.
        config.setValue( PROP_RPT_EDIT_PROXY_USE_TLS, Boolean.toString( "https".equalsIgnoreCase( scheme ) ), ConfigurationType.NODE );
        config.setValue( PROP_RPT_PROXY_SCHEME, null, ConfigurationType.GLOBAL ); // This is only used during our own commit processing.
    }

    protected static void commitProxySettings( Config config )
    {
        String host = null;
        String port = null;
        String scheme = null;

        // When the proxy is off, host, port and scheme all stay null and are written as null,
        // removing the stored proxy settings.
        if( Boolean.parseBoolean( config.getValue( PROP_RPT_EDIT_USE_PROXY ) ) )
        {
            host = config.getValue( PROP_RPT_PROXY_HOST );
            port = config.getValue( PROP_RPT_PROXY_PORT );
            boolean useTls = Boolean.parseBoolean( config.getValue( PROP_RPT_EDIT_PROXY_USE_TLS ) );
            if( useTls )
            {
                scheme = "https";
                GenericURI builder = new GenericURI();
                builder.setScheme( scheme );
                builder.setHost( host );
                // A missing or non-numeric port parses to 0 before TcpUtil.getPort is applied with
                // the "https" scheme.
                int iPort = NumberUtil.parseInt( port, 0 );
                builder.setPort( TcpUtil.getPort( scheme, iPort ) );
                AppTruststorePostExecutor.getInstance().addTarget( builder.toString(), LdapConfigxRsrc.REPORTING_PROXY_SERVER_CERTIFICATE );
            }
            else
            {
                scheme = "http";
            }
        }
        config.setValue( PROP_RPT_PROXY_HOST, host, ConfigurationType.GLOBAL );
        config.setValue( PROP_RPT_PROXY_PORT, port, ConfigurationType.GLOBAL );
        config.setValue( PROP_RPT_PROXY_SCHEME, scheme, ConfigurationType.GLOBAL );

        // The edit-only flags are removed so they are not stored with the configuration.
        config.setValue( PROP_RPT_EDIT_USE_PROXY, null, ConfigurationType.NODE );
        config.setValue( PROP_RPT_EDIT_PROXY_USE_TLS, null, ConfigurationType.NODE );
    }
}
