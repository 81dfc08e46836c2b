/*
 * Forwards every RunState call unchanged to a wrapped delegate, so a subclass can override a few
 * methods and keep the rest of the delegate's behaviour. Interface methods that have defaults (SSO
 * apps, reporting admins app, socket timeouts) are forwarded too, so the delegate's overrides
 * apply rather than the interface defaults. The delegate is fixed at construction and read through
 * getDelegate, which subclasses can override to redirect all calls at once.
 */
package com.raltarex.internal.installer.idm.ldap;

import com.raltarex.internal.installer.idm.db.JdbcParameters;
import com.raltarex.internal.installer.idm.ldap.container.ContainerHandlerFactory;
import com.raltarex.logging.ILogger;

import internal.atlaslite.jcce.crypto.PasswordHolder;

import java.io.File;
import java.util.Collection;
import java.util.ResourceBundle;

public class RunStateWrapper implements RunState
{
    private final RunState m_delegate;

    /**
     * Protected, so instances come only from subclasses or this package; the delegate must be
     * non-null, since every forwarded call dereferences it.
     */
    protected RunStateWrapper( RunState delegate )
    {
        m_delegate = delegate;
    }

    /**
     * Every forwarding method reads the delegate through here, so overriding this one method
     * changes the target for all of them.
     */
    protected RunState getDelegate()
    {
        return m_delegate;
    }

    @Override
    public boolean isDebug()
    {
        return getDelegate().isDebug();
    }

    @Override
    public boolean useSSL()
    {
        return getDelegate().useSSL();
    }

    @Override
    public boolean readPwd()
    {
        return getDelegate().readPwd();
    }

    @Override
    public boolean isInstall()
    {
        return getDelegate().isInstall();
    }

    @Override
    public InstallApp getInstallApp()
    {
        return getDelegate().getInstallApp();
    }

    @Override
    public AppEdition getAppEdition()
    {
        return getDelegate().getAppEdition();
    }

    @Override
    public boolean noSave()
    {
        return getDelegate().noSave();
    }

    /**
     * Forwarded rather than inherited, so a delegate's own SSO app list is returned instead of the
     * interface's empty list.
     */
    @Override
    public Collection<? extends String> getSSOApps()
    {
        return getDelegate().getSSOApps();
    }

    /**
     * Forwarded so the delegate's value is returned instead of the interface default of null.
     */
    @Override
    public String getReportingAdminsApp()
    {
        return getDelegate().getReportingAdminsApp();
    }

    @Override
    public File getExternalPasswordWar()
    {
        return getDelegate().getExternalPasswordWar();
    }

    @Override
    public File getInstallDir()
    {
        return getDelegate().getInstallDir();
    }

    @Override
    public boolean isUaAvailable()
    {
        return getDelegate().isUaAvailable();
    }

    @Override
    public boolean forceNoUa()
    {
        return getDelegate().forceNoUa();
    }

    @Override
    public boolean isRptAvailable()
    {
        return getDelegate().isRptAvailable();
    }

    @Override
    public boolean forceNoRpt()
    {
        return getDelegate().forceNoRpt();
    }

    @Override
    public boolean useRptSystem()
    {
        return getDelegate().useRptSystem();
    }

    @Override
    public boolean isIgAvailable()
    {
        return getDelegate().isIgAvailable();
    }

    @Override
    public boolean forceNoIg()
    {
        return getDelegate().forceNoIg();
    }

    @Override
    public boolean isEwfAvailable()
    {
        return getDelegate().isEwfAvailable();
    }

    @Override
    public boolean forceNoEwf()
    {
        return getDelegate().forceNoEwf();
    }

    @Override
    public boolean isOspAvailable()
    {
        return getDelegate().isOspAvailable();
    }

    @Override
    public boolean forceNoOsp()
    {
        return getDelegate().forceNoOsp();
    }

    @Override
    public ResourceBundle getResourceBundle()
    {
        return getDelegate().getResourceBundle();
    }

    @Override
    public String getJnpProviderUrl()
    {
        return getDelegate().getJnpProviderUrl();
    }

    @Override
    public File getUserAppWar()
    {
        return getDelegate().getUserAppWar();
    }

    @Override
    public boolean stopJBossDeployer()
    {
        return getDelegate().stopJBossDeployer();
    }

    @Override
    public boolean isConsoleMode()
    {
        return getDelegate().isConsoleMode();
    }

    @Override
    public File getSilentFile()
    {
        return getDelegate().getSilentFile();
    }

    @Override
    public boolean isJBoss()
    {
        return getDelegate().isJBoss();
    }

    @Override
    public ILogger getLogger()
    {
        return getDelegate().getLogger();
    }

    @Override
    public ContainerHandlerFactory getContainerHandlerFactory()
    {
        return getDelegate().getContainerHandlerFactory();
    }

    /**
     * Forwarded so a delegate with its own timeout is honoured rather than the 5000 default.
     */
    @Override
    public int getSocketConnectTimeout()
    {
        return getDelegate().getSocketConnectTimeout();
    }

    /**
     * Same as the connect timeout: the delegate's value wins over the 5000 default.
     */
    @Override
    public int getSocketReadTimeout()
    {
        return getDelegate().getSocketReadTimeout();
    }

    @Override
    public JdbcParameters getJdbcParameters()
    {
        return getDelegate().getJdbcParameters();
    }

    @Override
    public boolean isNoNamOAuth()
    {
        return getDelegate().isNoNamOAuth();
    }

    /**
     * The app id is passed through unchanged; any lookup or null handling is up to the delegate.
     */
    @Override
    public String getAppVersion( String appId )
    {
        return getDelegate().getAppVersion( appId );
    }

    @Override
    public boolean isForFips()
    {
        return getDelegate().isForFips();
    }

    @Override
    public String getMasterKeystore()
    {
        return getDelegate().getMasterKeystore();
    }

    @Override
    public String getMasterKeystoreType()
    {
        return getDelegate().getMasterKeystoreType();
    }

    @Override
    public PasswordHolder getMasterKeystorePassword()
    {
        return getDelegate().getMasterKeystorePassword();
    }
}
