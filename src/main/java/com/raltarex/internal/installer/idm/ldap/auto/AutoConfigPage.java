package com.raltarex.internal.installer.idm.ldap.auto;

import com.raltarex.internal.installer.idm.ldap.ConfigLoadException;
import com.raltarex.internal.installer.idm.ldap.LdapConfigInfo;
import com.raltarex.internal.installer.idm.ldap.LdapProvider;
import com.raltarex.internal.installer.idm.ldap.RunState;
import com.raltarex.internal.installer.idm.ldap.UiExecutor;
import com.raltarex.internal.installer.idm.ldap.UiProvider;
import com.raltarex.internal.installer.idm.ldap.console.ConsoleAutoConfigPage;
import com.raltarex.internal.installer.idm.ldap.def.ConfigPropertyPage;
import com.raltarex.internal.installer.idm.ldap.gui.GuiAutoConfigPage;

import java.awt.Dimension;
import java.util.Collection;

/**
 * A configuration page that automatically loads its definition.
 */
public interface AutoConfigPage extends UiExecutor
{
    /**
     * Selects whether the page's confirming button reads OK or Next.
     */
    public enum ConfirmationType
    {
        OK,
        NEXT,
    };

    /**
     * A function for a configuration page to load its definition.
     */
    public interface PageLoader
    {
        /**
         * Supplies the property pages to show. It may use the UI, LDAP and run-state providers and
         * throws ConfigLoadException when the definition cannot be built.
         */
        Collection<? extends ConfigPropertyPage> loadPageDefs(
            UiProvider uiProvider,
            LdapProvider ldapProvider,
            RunState runState)
        throws ConfigLoadException;
    }

    /**
     * A function for a configuration page to determine its UI size.
     */
    public interface GuiSizeSupplier
    {
        public Dimension getUiSize();
    }

    /**
     * Instantiate an auto-configuration page.
     *
     * @param configInfo The {@link LdapConfigInfo} for this page.
     * @param pageLoader The function for this page to load its definition.
     * @param isOkOrNext Whether this page is confirmed with "OK" or with "Next".
     * @param uiSize The supplier of the UI size (used in GUI mode only).
     * @return The newly instantiated auto-configuration page.
     */
    public static AutoConfigPage newPage(
        final LdapConfigInfo configInfo,
        final PageLoader pageLoader,
        final ConfirmationType isOkOrNext,
        final GuiSizeSupplier uiSize)
    {
        // The run state decides between console and GUI. Only the GUI page receives uiSize, so it
        // is never consulted in console mode. configInfo must be non-null.
        if (configInfo.getRunState().isConsoleMode())
            return new ConsoleAutoConfigPage(configInfo, pageLoader, isOkOrNext);
        else
            return new GuiAutoConfigPage(configInfo, pageLoader, isOkOrNext, uiSize);
    }

}
