/*
 * Supplies the concrete console whose page definitions come from a PageLoader. A ConfirmationType
 * chooses the confirm item's text: NEXT when the console is one step of a longer flow, otherwise a
 * save label. The loader receives this console, the LDAP provider and the run state.
 */
package com.raltarex.internal.installer.idm.ldap.console;

import com.raltarex.common.i18n.LocalizationHelper;
import com.raltarex.common.i18n.MsgKey0Arg;
import com.raltarex.internal.installer.idm.ldap.ConfigLoadException;
import com.raltarex.internal.installer.idm.ldap.LdapConfigInfo;
import com.raltarex.internal.installer.idm.ldap.LdapConfigxRsrc;
import com.raltarex.internal.installer.idm.ldap.auto.AutoConfigPage;
import com.raltarex.internal.installer.idm.ldap.def.ConfigPropertyPage;

import java.util.Collection;

public class ConsoleAutoConfigPage extends ConfigConsole implements AutoConfigPage {
  private final PageLoader m_pageLoader;
  private final ConfirmationType m_confirmationType;

  public ConsoleAutoConfigPage(final LdapConfigInfo ldapConfigInfo, final PageLoader pageLoader,
      final ConfirmationType confirmationType) {
    super(ldapConfigInfo);
    m_pageLoader = pageLoader;
    m_confirmationType = confirmationType;
  }

  protected PageLoader getPageLoader() {
    return m_pageLoader;
  }

  protected ConfirmationType getConfirmationType() {
    return m_confirmationType;
  }

  @Override
  protected String getConfirmationItemText() {
    MsgKey0Arg key = LdapConfigxRsrc.SAVE_CONSOLE;
    // Only ConfirmationType.NEXT changes the label; any other value, null included, keeps
    // SAVE_CONSOLE.
    if (getConfirmationType() == ConfirmationType.NEXT) {
      key = LdapConfigxRsrc.NEXT;
    }

    return LocalizationHelper.getString(getResourceBundle(), key);
  }

  @Override
  protected Collection<? extends ConfigPropertyPage> getPageDefs() throws ConfigLoadException {
    // The definitions are loaded once, through ConfigConsole.initialize.
    return getPageLoader().loadPageDefs(this, getLdapProvider(), getRunState());
  }
}
