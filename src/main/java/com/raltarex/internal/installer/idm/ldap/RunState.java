package com.raltarex.internal.installer.idm.ldap;

import com.raltarex.internal.installer.idm.db.JdbcParameters;
import com.raltarex.internal.installer.idm.ldap.container.ContainerHandlerFactory;
import com.raltarex.logging.ILogger;

import internal.atlaslite.jcce.crypto.PasswordHolder;
import internal.atlaslite.jcce.xml.XMLEnum;
import internal.atlaslite.jcce.xml.XMLEnumImpl;

import java.io.File;
import java.util.Collection;
import java.util.Collections;
import java.util.ResourceBundle;

/**
 * Settings and environment for one configuration run. Default methods give fallbacks that
 * implementations may replace, and RunStateWrapper forwards all of them.
 */
public interface RunState
{
    /**
     * Values returned by the default timeout methods below.
     */
    int DEFAULT_SOCKET_CONNECT_TIMEOUT = 5000;
    int DEFAULT_SOCKET_READ_TIMEOUT = 5000;

    /**
     * What process is being installed.
     */
    enum InstallApp
    {
        NOT_INSTALL,

        /**
         * The process being installed is user apps.
         */
        USER_APP,

        /**
         * The process being installed is reporting.
         */
        REPORTING,

        /**
         * The process being installed is osp or osp-only.
         */
        OSP
    }

    /**
     * The edition of the application, with the name used for it in XML.
     */
    enum AppEdition implements XMLEnum<AppEdition>
    {
        NONE( "none" ),

        STANDARD( "standard" ),

        ADVANCED( "advanced" );

        /**
         * XML name returned by toXml. It is lowercase and differs from the constant name.
         */
        private final String m_xml;

        AppEdition( String xml )
        {
            m_xml = xml;
        }

        @Override
        public AppEdition fromXml( String value )
        {
            return XMLEnumImpl.fromXml( value, this );
        }

        @Override
        public String toXml()
        {
            return m_xml;
        }

        @Override
        public AppEdition[] enumValues()
        {
            return values();
        }
    }

//****************************************************************************************************************
// Initial Run State
//****************************************************************************************************************

    /**
     * Does the user want debug output on the console?
     */
    boolean isDebug();

    /**
     * Is the user connecting over secure ldap?
     */
    boolean useSSL();

    /**
     * Does the user want to input a password?
     */
    boolean readPwd();

    /**
     * Are we gathering data for a new install?
     */
    boolean isInstall();

    /**
     * What process is being installed.
     */
    InstallApp getInstallApp();

    /**
     * @return Intended edition of the user app.
     */
    AppEdition getAppEdition();

    /**
     * If single step administration is enabled, this function returns a list of apps that are restricted to
     * having a single step administrator.
     * @return A list of SSO apps.
     */
    default Collection<? extends String> getSSOApps()
    {
        // Empty by default, meaning no app is restricted.
        return Collections.<String>emptyList();
    }

    /**
     * Who is the "Reporting Admins" group?
     *
     * @return the Reporting admins value; null by default.
     */
    default String getReportingAdminsApp()
    {
        return null;
    }

    /**
     * Should saving the configuration data be skipped?
     */
    boolean noSave();

    /**
     * For 'externalpassword' data, what WAR file will we be working with?
     */
    File getExternalPasswordWar();

    /**
     * Where are we installing to?
     */
    File getInstallDir();

    /**
     * @return installer(configurator) should stop JBOSS Deployer service.
     */
    boolean stopJBossDeployer();

    boolean isUaAvailable();

    boolean forceNoUa();

    /**
     * When false, ReportingAdapter.createInstance returns null and no Reporting adapter is used.
     */
    boolean isRptAvailable();

    boolean forceNoRpt();

    boolean useRptSystem();

    boolean isIgAvailable();

    boolean forceNoIg();

    boolean isEwfAvailable();

    boolean forceNoEwf();

    boolean isOspAvailable();

    boolean forceNoOsp();

    /**
     * What ResourceBundle shall we use?
     */
    ResourceBundle getResourceBundle();

    String getJnpProviderUrl();

    /**
     * returns the path to the UA war file, or null if not updating during the installation.
     * @return The path to the UA war.
     */
    File getUserAppWar();

    /**
     * Are we absolutely insisting on rendering in console mode?
     */
    boolean isConsoleMode();

    /**
     * If a silent file was used, where is it?
     */
    File getSilentFile();

    /**
     * Is the ism XML data being loaded from JBoss?
     */
    boolean isJBoss();

    /**
     * Get our "preferred" ILogger.
     * @return A logger for use during processing.
     */
    ILogger getLogger();

    /**
     * Get a factory for container handlers.
     * @return A factory for container handlers.
     */
    ContainerHandlerFactory getContainerHandlerFactory();

    /**
     * What connect timeout should we use for the socket?
     *
     * @return the desired connect timeout
     */
    default int getSocketConnectTimeout()
    {
        return DEFAULT_SOCKET_CONNECT_TIMEOUT;
    }

    /**
     * What timeout should we use for reading from the socket?
     *
     * @return the desired socket read timeout
     */
    default int getSocketReadTimeout()
    {
        return DEFAULT_SOCKET_READ_TIMEOUT;
    }

    JdbcParameters getJdbcParameters();

    boolean isNoNamOAuth();

    String getAppVersion( String appId );

    boolean isForFips();

    /**
     * The master keystore in use.
     *
     * @return The master keystore.
     */
    String getMasterKeystore();

    String getMasterKeystoreType();

    /**
     * The master keystore password.
     *
     * @return The password for the master keystore.
     */
    PasswordHolder getMasterKeystorePassword();
}
