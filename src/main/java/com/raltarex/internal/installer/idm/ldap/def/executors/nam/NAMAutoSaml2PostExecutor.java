/*
 * When the flag string parses as true, this code sets up an EphemeralConfig filled from the
 * caller's config and shows one auto-configuration page loaded from nam-autosaml2-def.xml. Before
 * the page runs, it resets the phase-tracking values and seeds defaults for the admin console URL,
 * admin username and trust name. The console URL comes from the scheme, host and optional port of
 * the OSP SAML2 metadata URL when that value is defined. Cancelling the page raises an error
 * notification. A ConfigLoadException is printed and the method returns normally.
 */
package com.raltarex.internal.installer.idm.ldap.def.executors.nam;

import com.raltarex.internal.installer.idm.ldap.Config;
import com.raltarex.internal.installer.idm.ldap.ConfigLoadException;
import com.raltarex.internal.installer.idm.ldap.LdapConfigInfo;
import com.raltarex.internal.installer.idm.ldap.LdapConfigxRsrc;
import com.raltarex.internal.installer.idm.ldap.RunState;
import com.raltarex.internal.installer.idm.ldap.UiExecutor;
import com.raltarex.internal.installer.idm.ldap.UserNotifier;
import com.raltarex.internal.installer.idm.ldap.auto.AutoConfigPage;
import com.raltarex.internal.installer.idm.ldap.auto.EphemeralConfig;
import com.raltarex.internal.installer.idm.ldap.def.ConfigPropertyPage;
import com.raltarex.internal.installer.idm.ldap.def.Executor;
import com.raltarex.internal.installer.idm.ldap.def.SinglePageLoader;
import com.raltarex.internal.installer.idm.ldap.gui.AdjustableGuiSizeSupplier;

import internal.atlaslite.jcce.enumerations.TernaryValue;
import internal.atlaslite.jcce.uri.GenericURI;
import internal.atlaslite.jcce.util.StringUtil;

/**
 * Responsible for collecting post-install input from the user for the NAM auto SAML2 configuration.
 */

public class NAMAutoSaml2PostExecutor
    implements Executor
{
    /**
     * Of these keys, only the console URL, admin username and trust name are given values in this
     * method. The password and OSP keys are never written here.
     */
    public final static String PROPERTY_TAG_NAM_ADMIN_CONSOLE_URL                 = "com.raltarex.auth.nam.autosaml2.nam.adminconsole.url";
    public final static String PROPERTY_TAG_NAM_ADMIN_CONSOLE_ADMIN_USERNAME      = "com.raltarex.auth.nam.autosaml2.nam.credentials.username";
    public final static String PROPERTY_TAG_NAM_ADMIN_CONSOLE_ADMIN_PASSWORD      = "com.raltarex.auth.nam.autosaml2.nam.credentials.password";
    public final static String PROPERTY_TAG_NAM_TRUST_UNIQUE_NAME                 = "com.raltarex.auth.nam.autosaml2.nam.trust.name";

    public final static String PROPERTY_TAG_NAM_OSP_ADMIN_USERNAME                = "com.raltarex.auth.nam.autosaml2.osp.credentials.username";
    public final static String PROPERTY_TAG_NAM_OSP_ADMIN_PASSWORD                = "com.raltarex.auth.nam.autosaml2.osp.credentials.password";

    /**
     * Stays the console URL when the metadata URL is undefined. The bracketed parts are not filled
     * in by this code.
     */
    private final static String NAM_ADMINISTRATION_CONSOLE_URL_DEFAULT             = "https://[domain]:[port]/";
    private final static String SAML_TRUST_RELATIONSHIP_DISPLAYNAME_DEFAULT        = "Auto-Created IDM-NAM Trust";

    // Ephemeral state values describing which Identity Admin / NAM creation phases have already been performed.
    public final static String  PROP_EPHEMERAL_CREATED_SAML2_ATTRMAP                   = "ephemeral.created.saml2.attribute.map";
    public final static String  PROP_EPHEMERAL_CREATED_SAML2_SERVICEPROVIDER         = "ephemeral.created.saml2.service.provider";
    /**
     * Unlike the other phase values, this one is reset to the string "0" rather than "false".
     */
    public final static String  PROP_EPHEMERAL_ACTIONABLE_ITEM_RECEIVED               = "ephemeral.actionable.item.received";
    public final static String  PROP_EPHEMERAL_AUTHENTICATION_SERVER_UPDATED          = "ephemeral.authentication.server.updated";
    public final static String  PROP_EPHEMERAL_ACCESS_MANAGER_UPDATED                 = "ephemeral.access.manager.updated";

    /**
     * The page definition resource is resolved relative to this class.
     */
    private final static ConfigPropertyPage.DefFileDescription PAGE_DESC = new ConfigPropertyPage.DefFileDescription( "nam-autosaml2-def.xml", NAMAutoSaml2PostExecutor.class );

    /**
     * These are the starting width and height handed to AdjustableGuiSizeSupplier, together with
     * runState.
     */
    private static final int GUI_WIDTH_DEFAULT = 700;
    private static final int GUI_HEIGHT_DEFAULT = 400;

    @Override
    public void execute( final Config config, final String strValue, RunState runState ) {
        // strValue is read here only as a boolean flag. Any value that does not parse as true
        // skips the page and returns at once.
        if ( TernaryValue.TRUE == StringUtil.validBoolean( strValue ) ) {
            // we need a proxy we can write ephemeral values to - so it cannot be the 'real' config.
            Config dataConfig;

            dataConfig = new EphemeralConfig();
            // Every later setValue call in this method targets dataConfig. The config passed in is
            // only read.
            dataConfig.set( config );

            // reset the ephemeral phase state
            dataConfig.setValue( PROP_EPHEMERAL_CREATED_SAML2_ATTRMAP, Boolean.FALSE.toString(), null );
            dataConfig.setValue( PROP_EPHEMERAL_CREATED_SAML2_SERVICEPROVIDER, Boolean.FALSE.toString(), null );
            dataConfig.setValue( PROP_EPHEMERAL_ACTIONABLE_ITEM_RECEIVED, "0", null );
            dataConfig.setValue( PROP_EPHEMERAL_AUTHENTICATION_SERVER_UPDATED, Boolean.FALSE.toString(), null );
            dataConfig.setValue( PROP_EPHEMERAL_ACCESS_MANAGER_UPDATED, Boolean.FALSE.toString(), null );

            // The page gets dataConfig through configInfo, so it works with the reset and seeded
            // values rather than the caller's config.
            LdapConfigInfo configInfo = new LdapConfigInfo( dataConfig, null, runState );
            AutoConfigPage page =
                AutoConfigPage.newPage( configInfo, new SinglePageLoader( PAGE_DESC ),
                    AutoConfigPage.ConfirmationType.OK, new AdjustableGuiSizeSupplier(GUI_WIDTH_DEFAULT, GUI_HEIGHT_DEFAULT, runState) );

            try {

                String strAdministrationConsoleRootUrl = NAM_ADMINISTRATION_CONSOLE_URL_DEFAULT;

                // This is read from the caller's config, not from dataConfig.
                String metadataUrl = config.getValue( "com.raltarex.idm.osp.login.saml2.metadata-url" );
                if( StringUtil.isDefined( metadataUrl ) ){
                    GenericURI uri = new GenericURI( metadataUrl );
                    strAdministrationConsoleRootUrl = uri.getScheme() + "://" + uri.getHost();
                    // The code treats -1 as no explicit port, so a colon is added only for a real
                    // port number.
                    if(-1 !=uri.getPort()){
                        strAdministrationConsoleRootUrl += ":" + uri.getPort();
                    }
                }

                // These defaults are written after the page is built but before page.execute().
                dataConfig.setValue( PROPERTY_TAG_NAM_ADMIN_CONSOLE_URL, strAdministrationConsoleRootUrl, null );
                dataConfig.setValue( PROPERTY_TAG_NAM_ADMIN_CONSOLE_ADMIN_USERNAME, "cn=admin,o=novell", null );
                dataConfig.setValue( PROPERTY_TAG_NAM_TRUST_UNIQUE_NAME, SAML_TRUST_RELATIONSHIP_DISPLAYNAME_DEFAULT,
                    null );

                // Only CANCEL is handled here. Every other result falls through to the plain
                // return with no notification.
                if ( UiExecutor.Result.CANCEL == page.execute() ) {
                    NAMAutoSaml2Util.notify( UserNotifier.Type.ERROR, runState,
                        LdapConfigxRsrc.ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_USER_CANCELLED_ACTION,
                        LdapConfigxRsrc.ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_USER_CANCELLED );
                    return;
                }
            }  catch ( ConfigLoadException e ) {
                // Nothing is reported to the user through runState, and execution goes on to the
                // normal return.
                e.printStackTrace();
            }

            return;
        }
        return;

    }

}
