/*
 * Configuration window for LDAP settings, built on GuiConfigScreen: it supplies the window size,
 * the localized OK label and the page definitions. It also keeps a static reference to the most
 * recently constructed screen. The constructor sets that reference and windowClosed clears it, so
 * getInstance returns null before the first construction and after the window closes.
 */
package com.raltarex.internal.installer.idm.ldap.gui;

import com.raltarex.common.i18n.LocalizationHelper;
import com.raltarex.internal.installer.idm.ldap.ConfigLoadException;
import com.raltarex.internal.installer.idm.ldap.DisplayStateSupplier;
import com.raltarex.internal.installer.idm.ldap.LdapConfigInfo;
import com.raltarex.internal.installer.idm.ldap.LdapConfigxRsrc;
import com.raltarex.internal.installer.idm.ldap.UiExecutor;
import com.raltarex.internal.installer.idm.ldap.def.ConfigPropertyPage;

import java.awt.Dimension;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Collection;

public final class LdapConfigScreen extends GuiConfigScreen implements WindowListener, DisplayStateSupplier,
		UiExecutor {
	private static LdapConfigScreen g_instance = null;

	public static LdapConfigScreen getInstance() {
		return g_instance;
	}

	public LdapConfigScreen(final LdapConfigInfo configInfo) {
		super(configInfo);
		// A later construction replaces the reference to any earlier screen.
		g_instance = this;
	}

	@Override
	protected Dimension getUiSize() {
		return new Dimension(DEFAULT_SCREEN_WIDTH, DEFAULT_SCREEN_HEIGHT);
	}

	@Override
	protected String getConfirmationButtonText() {
		return LocalizationHelper.getString(getResourceBundle(), LdapConfigxRsrc.OK);
	}

	@Override
	protected Collection<? extends ConfigPropertyPage> getPageDefs() throws ConfigLoadException {
		// Pages are built from this screen together with the inherited LDAP provider and run
		// state.
		return ConfigPropertyPage.getUiDefs(this, getLdapProvider(), getRunState());
	}

	@Override
	public void windowClosed(WindowEvent e) {
		super.windowClosed(e);
		// The superclass handling runs before the reference is cleared.
		g_instance = null;
	}
}
