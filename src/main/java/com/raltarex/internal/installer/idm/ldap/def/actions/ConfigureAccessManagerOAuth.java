/*
 * Runs an interactive action that sets up OAuth2 between this installation and an access manager,
 * then reports the outcome to the user. The IdP host is required, and the OSP URL host is
 * temporarily replaced with an https URI built from it. A prompt page collects console and OAuth2
 * credentials through scratch configuration properties, which are copied into an
 * IsmOAuth2ParametersImpl and then cleared. A TLS socket factory, a minimum-version check and an
 * IsmOAuthConfigurator with a progress reporter then run in that order. The original URL host is
 * restored on every exit path.
 */
package com.raltarex.internal.installer.idm.ldap.def.actions;

import com.norberen.ism.accessmanager.config.ConfiguratorException;
import com.norberen.ism.accessmanager.config.IncompatibleDataException;
import com.norberen.ism.accessmanager.config.VersionChecker;
import com.norberen.ism.accessmanager.config.ism.oauth.IsmOAuth2ParametersImpl;
import com.norberen.ism.accessmanager.config.ism.oauth.IsmOAuthConfigurator;
import com.raltarex.internal.installer.idm.ldap.ConfigLoadException;
import com.raltarex.internal.installer.idm.ldap.ConfigTlsSocketFactory;
import com.raltarex.internal.installer.idm.ldap.ConfigTrustManager;
import com.raltarex.internal.installer.idm.ldap.DisplayStateSupplier;
import com.raltarex.internal.installer.idm.ldap.IConfigurationAdapter;
import com.raltarex.internal.installer.idm.ldap.LdapConfigInfo;
import com.raltarex.internal.installer.idm.ldap.LdapConfigxRsrc;
import com.raltarex.internal.installer.idm.ldap.ProgressReporterFactory;
import com.raltarex.internal.installer.idm.ldap.ProgressReporterParameters;
import com.raltarex.internal.installer.idm.ldap.UiConfigProvider;
import com.raltarex.internal.installer.idm.ldap.UiExecutor;
import com.raltarex.internal.installer.idm.ldap.UserNotifier;
import com.raltarex.internal.installer.idm.ldap.auto.AutoConfigPage;
import com.raltarex.internal.installer.idm.ldap.def.ActionHandler;
import com.raltarex.internal.installer.idm.ldap.def.ConfigPropertyPage;
import com.raltarex.internal.installer.idm.ldap.def.SinglePageLoader;
import com.raltarex.internal.installer.idm.ldap.gui.AdjustableGuiSizeSupplier;
import com.raltarex.internal.installer.idm.ldap.gui.GuiProgressReporter;
import com.raltarex.internal.installer.idm.ldap.gui.LdapConfigScreen;
import com.raltarex.ism.config.ConfigurationType;
import com.raltarex.logging.ILogger;

import internal.atlaslite.jcce.logging.ConsoleCommonLogger;
import internal.atlaslite.jcce.uri.GenericURI;
import internal.atlaslite.jcce.util.CollectionUtil;
import internal.atlaslite.jcce.util.NumberUtil;
import internal.atlaslite.jcce.util.StringUtil;
import internal.atlaslite.jcce.util.TcpUtil;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.Collection;
import java.util.logging.Level;

import javax.net.ssl.SSLSocketFactory;

/**
 * Handler for the action that configures access manager OAuth2; it keeps no per-call state in
 * fields, so everything it needs flows through the provider and the parameters object.
 */
public class ConfigureAccessManagerOAuth implements ActionHandler
{
    /**
     * Prefilled as the console administrator on the prompt page; the user can change it there.
     */
    private final static String DEFAULT_AMSVC_USERNAME = "cn=admin,o=novell";
    /**
     * Lowest access manager version accepted by the version check before any configuration is
     * attempted.
     */
    private final static String MIN_AM_VERSION = "4.4.3.0-30";
    
    /**
     * Scratch property keys that carry prefilled values into the prompt page and read the user's
     * answers back out of the shared configuration.
     */
    private final static String PROP_AM_CONSOLE_HOST = "com.raltarex.auth.am.auto-oauth2.console-host";
    private final static String PROP_AM_CONSOLE_PORT = "com.raltarex.auth.am.auto-oauth2.console-port";
    private final static String PROP_AM_CONSOLE_ADMIN = "com.raltarex.auth.am.auto-oauth2.console-admin";
    private final static String PROP_AM_CONSOLE_PASSWORD = "com.raltarex.auth.am.auto-oauth2.console-password";
    private final static String PROP_AM_OAUTH2_ADMIN = "com.raltarex.auth.am.auto-oauth2.oauth2-admin";
    private final static String PROP_AM_OAUTH2_PASSWORD = "com.raltarex.auth.am.auto-oauth2.oauth2-password";
    private final static String PROP_AM_UPDATE_IDP = "com.raltarex.auth.am.auto-oauth2.console-update-idp";
    /**
     * Every key listed here is reset to null in the finally block of promptForData, so prompted
     * values, passwords included, live on only in the parameters object.
     */
    private final static Collection<? extends String> EPHEMERAL_PROPS = CollectionUtil.finalCollection(new String[] {
            PROP_AM_CONSOLE_HOST, PROP_AM_CONSOLE_PORT, PROP_AM_CONSOLE_ADMIN, PROP_AM_CONSOLE_PASSWORD,
            PROP_AM_OAUTH2_ADMIN, PROP_AM_OAUTH2_PASSWORD, PROP_AM_UPDATE_IDP });

    /**
     * Definition of the prompt page, loaded through SinglePageLoader when the page is built.
     */
    private final static ConfigPropertyPage.DefFileDescription PAGE_DESC = new ConfigPropertyPage.DefFileDescription(
            "am-auto-oauth2-def.xml", ConfigureAccessManagerOAuth.class);

    /**
     * Default prompt window size, passed to AdjustableGuiSizeSupplier together with the run state.
     */
    private final static int GUI_WIDTH_DEFAULT = 700;
    private final static int GUI_HEIGHT_DEFAULT = 400;

    @Override
    public void performAction(UiConfigProvider provider, DisplayStateSupplier.DisplayState currentState)
    {
        // The edit host is mandatory; when it is missing the method reports an error and returns
        // before touching the configuration, so nothing needs restoring.
        String idpHost = provider.getConfig().getValue("com.raltarex.idm.osp.edit.host");
        if (!StringUtil.isDefined(idpHost))
        {
            provider.notify(UserNotifier.Type.ERROR, LdapConfigxRsrc.CANNOT_BE_EMPTY, LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_EDIT_HOST);
            return;
        }

        // Builds an https URI from the edit host and edit port; a missing or unparsable port falls
        // back to 0.
        GenericURI builder = new GenericURI();
        builder.setScheme("https");
        builder.setHost(idpHost);
        int port = NumberUtil.parseInt(provider.getConfig().getValue("com.raltarex.idm.osp.edit.port"), 0);
        builder.setPort(port);

        // Saves both the value and its scope so the finally block can put the property back
        // exactly as it was, even after an early return or an exception.
        String saveHost = provider.getConfig().getValue("com.raltarex.idm.osp.url.host");
        ConfigurationType saveHostType = provider.getConfig().getScope("com.raltarex.idm.osp.url.host");
        provider.getConfig().setValue("com.raltarex.idm.osp.url.host", builder.toString(), ConfigurationType.NODE);
        try
        {
            // Computed before the prompt because it seeds the console host and port shown on the
            // page.
            String baseUri = getBaseUri(provider);

            IsmOAuth2ParametersImpl params = new IsmOAuth2ParametersImpl();
            // In debug runs the configurator logs to the console at FINEST when trace is enabled
            // and FINER otherwise, and the subclass forces debug mode on.
            if (provider.getRunState().isDebug())
            {
                ILogger logger = provider.getRunState().getLogger();
                Level level = logger.isTraceEnabled() ? Level.FINEST : Level.FINER;
                params.setLogger(new ConsoleCommonLogger(level)
                {
                    @Override
                    public boolean isDebugMode()
                    {
                        return true;
                    }
                });
            }

            // A cancelled prompt, a page load failure or a non-numeric port ends the action here
            // with no extra message.
            if (!promptForData(params, provider, currentState, baseUri))
                return;

            // The confirmation callback lets the socket factory ask the user about certificate
            // chains that are not already trusted.
            ConfigTrustManager.HasUntrustedChainNotify certDecider = provider.getCertificateConfirmation(provider.getRunState());
            SSLSocketFactory socketFactory;
            try
            {
                socketFactory = ConfigTlsSocketFactory.newInstance(provider.getRunState(), provider.getConfig(), certDecider);
            }
            catch (KeyManagementException | KeyStoreException | NoSuchAlgorithmException | CertificateException | IOException e)
            {
                // Checked setup failures are rethrown unchecked; the outer finally still restores
                // the URL host.
                throw new RuntimeException("Unable to create TLS socket factory.", e);
            }
            params.setSocketFactory(socketFactory);
            params.setConfiguration(new IConfigurationAdapter(provider.getConfig()));
            params.setLocale(provider.getLocale());

            // The checker receives params only after the socket factory, configuration adapter and
            // locale are set, so it has what it needs to reach the server.
            VersionChecker versionChecker = new VersionChecker(params);
            try
            {
                if (!versionChecker.isVersionAtLeast(MIN_AM_VERSION))
                {
                    provider.notify(UserNotifier.Type.ERROR, LdapConfigxRsrc.ERR_AM_AUTO_OAUTH2_VERSION, MIN_AM_VERSION);
                    return;
                }
            }
            catch (ConfiguratorException e)
            {
                provider.notify(UserNotifier.Type.ERROR, LdapConfigxRsrc.ERR_AM_AUTO_OAUTH2, e.getMessage());
                e.printStackTrace();
                return;
            }

            // Stays null in console mode (where no display may exist) and when no configuration
            // screen instance exists, so no GUI progress parameters are passed.
            ProgressReporterParameters prp = null;
            // The GUI reporter is only set up when not in console mode and a configuration screen
            // instance exists to own the dialog.
            if (!provider.getRunState().isConsoleMode() && LdapConfigScreen.getInstance() != null)
            {
                String progressTitle = provider.getString(LdapConfigxRsrc.TITLE_AM_OAUTH_PROGRESS);
                String progressLabel = provider.getString(LdapConfigxRsrc.LABEL_AM_OAUTH_PROGRESS);
                prp = new GuiProgressReporter.GuiProgressReporterParameters(LdapConfigScreen.getInstance().getFrame(), progressTitle, progressLabel);
            }
            // The factory picks a reporter from the run state; prp may be null here.
            params.setProgressReporter(ProgressReporterFactory.getFactory(provider.getRunState()).newReporter(prp));

            IsmOAuthConfigurator c = new IsmOAuthConfigurator(params);
            try
            {
                // A false result means nothing was changed, which is reported as information
                // rather than an error.
                if (!c.configure())
                {
                    provider.notify(UserNotifier.Type.INFO, LdapConfigxRsrc.INFO_AM_AUTO_OAUTH2_REFRESH_NO_CHANGES);
                    return;
                }
                // Without the IdP update the user receives a warning, INFO_AM_AUTO_OAUTH2_REFRESH,
                // instead of the success message.
                if (!params.isUpdateIdp())
                    provider.notify(UserNotifier.Type.WARNING, LdapConfigxRsrc.INFO_AM_AUTO_OAUTH2_REFRESH);
                else
                    provider.notify(UserNotifier.Type.INFO, LdapConfigxRsrc.INFO_AM_AUTO_OAUTH2_SUCCESS);
            }
            catch (IncompatibleDataException e)
            {
                provider.notify(UserNotifier.Type.ERROR, LdapConfigxRsrc.ERR_AM_AUTO_OAUTH2_DATA, e.getMessage());
                return;
            }
            catch (ConfiguratorException e)
            {
                provider.notify(UserNotifier.Type.ERROR, LdapConfigxRsrc.ERR_AM_AUTO_OAUTH2, e.getMessage());
                e.printStackTrace();
                return;
            }
        }
        finally
        {
            // Restores the saved value with its original scope.
            provider.getConfig().setValue("com.raltarex.idm.osp.url.host", saveHost, saveHostType);
        }
    }

    /**
     * Builds the base URI from the host name configured in the configuration utility.
     */
    protected String getBaseUri(UiConfigProvider provider)
    {
        GenericURI builder = new GenericURI();
        builder.setScheme(Boolean.parseBoolean(provider.getConfig().getValue("com.raltarex.idm.osp.edit.use-ssl")) ? "https" : "http");
        builder.setHost(provider.getConfig().getValue("com.raltarex.idm.osp.edit.host"));
        int port = TcpUtil.getPort(builder.getScheme(), 0);
        port = NumberUtil.parseInt(provider.getConfig().getValue("com.raltarex.idm.osp.edit.port"), port);
        // A port equal to the scheme default is replaced with 0. For example, with use-ssl "true"
        // and port "443" the port becomes 0, while "8543" is kept as given.
        if (TcpUtil.isDefaultPort(builder.getScheme(), port))
            port = 0;
        builder.setPort(port);
        return builder.toString();
    }
    
    /**
     * Prefills the scratch properties, shows the prompt page and copies the answers into params.
     * Returns false on cancel, on a page load failure or on a bad port, and true only after every
     * field has been set.
     */
    protected boolean promptForData(IsmOAuth2ParametersImpl params, UiConfigProvider provider, DisplayStateSupplier.DisplayState currentState, String baseUri)
    {
        // Host and port for the console prefill are taken from the base URI produced by
        // getBaseUri.
        GenericURI parser = new GenericURI(baseUri);
        try
        {
            provider.getConfig().setValue(PROP_AM_CONSOLE_HOST, parser.getHost(), ConfigurationType.NODE);
            provider.getConfig().setValue(PROP_AM_CONSOLE_PORT, Integer.toString(TcpUtil.getPort(parser.getScheme(), parser.getPort())), ConfigurationType.NODE);
            provider.getConfig().setValue(PROP_AM_CONSOLE_ADMIN, DEFAULT_AMSVC_USERNAME, ConfigurationType.NODE);
            
            // The OAuth2 admin prefill comes from the assigned identity DN when UA is available,
            // otherwise from the bootstrap admin when IG is available, and stays null when neither
            // is.
            String oauth2Admin = null;
            if (provider.getRunState().isUaAvailable())
                oauth2Admin = provider.getConfig().getValue("RbpmAuthService/rbpm-rbpm-cfg-admin-assigned-identity-dn");
            else
            if (provider.getRunState().isIgAvailable())
                oauth2Admin = provider.getConfig().getValue("com.raltarex.iac.bootstrapadmin");
            provider.getConfig().setValue(PROP_AM_OAUTH2_ADMIN, oauth2Admin, ConfigurationType.NODE);
    
            // The page reads and writes the same configuration object, which is how the scratch
            // properties reach it and come back edited.
            LdapConfigInfo configInfo = new LdapConfigInfo(provider.getConfig(), null, provider.getRunState());
            AutoConfigPage page = AutoConfigPage.newPage(configInfo, new SinglePageLoader(PAGE_DESC), AutoConfigPage.ConfirmationType.OK, new AdjustableGuiSizeSupplier(GUI_WIDTH_DEFAULT, GUI_HEIGHT_DEFAULT, provider.getRunState()));
            UiExecutor.Result result;
            try
            {
                result = page.execute();
            }
            catch (ConfigLoadException e)
            {
                e.printStackTrace();
                return false;
            }
            // Only CANCEL aborts here; any other result carries on to read the values.
            if (result == UiExecutor.Result.CANCEL)
                return false;
            
            params.setConsoleHost(provider.getConfig().getValue(PROP_AM_CONSOLE_HOST));
            try
            {
                // The port must be a plain integer; anything else aborts the prompt with false.
                params.setConsolePort(Integer.parseInt(provider.getConfig().getValue(PROP_AM_CONSOLE_PORT)));
            }
            catch (NumberFormatException e)
            {
                e.printStackTrace();
                return false;
            }
            params.setAdminName(provider.getConfig().getValue(PROP_AM_CONSOLE_ADMIN));
            params.setAdminPassword(provider.getConfig().getValue(PROP_AM_CONSOLE_PASSWORD));
            params.setOAuth2AdminName(provider.getConfig().getValue(PROP_AM_OAUTH2_ADMIN));
            params.setOAuth2AdminPassword(provider.getConfig().getValue(PROP_AM_OAUTH2_PASSWORD));
            // Boolean.parseBoolean yields true only for "true" in any letter case; a null or any
            // other value means the IdP is not updated.
            params.setUpdateIdp(Boolean.parseBoolean(provider.getConfig().getValue(PROP_AM_UPDATE_IDP)));
    
            return true;
        }
        finally
        {
            // Runs on every exit, including a successful return, and clears each scratch key with
            // a null value and a null scope.
            for (String prop : EPHEMERAL_PROPS)
                provider.getConfig().setValue(prop, null, null);
        }
    }

}
