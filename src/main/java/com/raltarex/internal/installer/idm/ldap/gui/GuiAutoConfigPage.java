/*
 * Provides a configuration screen that gets its pages from a supplied PageLoader and its size from
 * an optional size supplier. Without a supplier it falls back to the base class defaults. Its
 * confirmation button reads Next or OK depending on the confirmation type. Whenever the base
 * screen asks for page definitions, the loader is called with this screen, its LDAP provider and
 * its run state.
 */
package com.raltarex.internal.installer.idm.ldap.gui;

import com.raltarex.common.i18n.LocalizationHelper;
import com.raltarex.common.i18n.MsgKey0Arg;
import com.raltarex.internal.installer.idm.ldap.ConfigLoadException;
import com.raltarex.internal.installer.idm.ldap.LdapConfigInfo;
import com.raltarex.internal.installer.idm.ldap.LdapConfigxRsrc;
import com.raltarex.internal.installer.idm.ldap.auto.AutoConfigPage;
import com.raltarex.internal.installer.idm.ldap.def.ConfigPropertyPage;

import java.util.Collection;

public class GuiAutoConfigPage extends GuiConfigScreen implements AutoConfigPage {

    private final PageLoader m_pageLoader;

    private final ConfirmationType m_confirmationType;

    private final GuiSizeSupplier m_sizeSupplier;

    /**
     * @param oPageLoader           Defines the pages, attribute defs, etc. to use in the screen
     * @param oConfirmationType     The type of confirmation the user requires
     * @param oSizeSupplier         The optional definition that provides UI size
     */
    public GuiAutoConfigPage(LdapConfigInfo oConfig, PageLoader oPageLoader, ConfirmationType oConfirmationType,
            GuiSizeSupplier oSizeSupplier)
    {
        super(oConfig);

        m_pageLoader = oPageLoader;
        // A null type becomes OK, so getConfirmationButtonText always has a value to switch on.
        m_confirmationType = oConfirmationType != null ? oConfirmationType : ConfirmationType.OK;
        m_sizeSupplier = oSizeSupplier;
    }

    protected PageLoader getPageLoader() {
        return m_pageLoader;
    }

    protected ConfirmationType getConfirmationType() {
        return m_confirmationType;
    }

    protected GuiSizeSupplier getSizeSupplier() {
        return m_sizeSupplier;
    }

    @Override
    protected java.awt.Dimension getUiSize()
    {
        java.awt.Dimension oDimension = null;
        // With no supplier, the base class's DEFAULT_SCREEN_WIDTH by DEFAULT_SCREEN_HEIGHT is
        // used. With an AdjustableGuiSizeSupplier in console mode, this returns 0x0.
        if ( getSizeSupplier() != null ) {
            oDimension = getSizeSupplier().getUiSize();
        }
        else {
            oDimension = new java.awt.Dimension(DEFAULT_SCREEN_WIDTH, DEFAULT_SCREEN_HEIGHT);
        }

        return oDimension;
    }

    @Override
    protected String getConfirmationButtonText()
    {
        MsgKey0Arg oKey = null;
        // Only NEXT gets the Next label, and every other confirmation type falls through to the OK
        // text.
        switch ( getConfirmationType() ) {
		case NEXT:
			oKey = LdapConfigxRsrc.NEXT;
			break;

		default:
			oKey = LdapConfigxRsrc.OK;
			break;
        }
        return LocalizationHelper.getString(getResourceBundle(), oKey);
    }

    @Override
    protected Collection<? extends ConfigPropertyPage> getPageDefs()
            throws ConfigLoadException
    {
        // The page loader is evaluated on every call, so each request reloads the page definitions
        // for the current run state.
        return getPageLoader().loadPageDefs(this, getLdapProvider(), this.getRunState());
    }

}
