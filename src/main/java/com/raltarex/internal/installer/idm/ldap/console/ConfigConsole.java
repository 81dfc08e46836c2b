/*
 * Runs an LDAP configuration UI on the text console: it loads page definitions, wraps them in
 * ConfigMenu pages under a root menu, and maps the user's OK or cancel to save or cancel. One page
 * definition gets a RootSingleMenu; any other count gets a RootMultiMenu. The multi menu hides or
 * shows whole pages from the values of controlling properties held on other pages. The shared
 * advanced-options flag decides what each page shows, and the certificate-prompt flag is switched
 * off while hidden pages are saved. initialize must run before the root menu is used.
 */
package com.raltarex.internal.installer.idm.ldap.console;

import com.raltarex.common.i18n.LocalizationHelper;
import com.raltarex.internal.installer.idm.ldap.ConfigLoadException;
import com.raltarex.internal.installer.idm.ldap.ConfigTrustManager;
import com.raltarex.internal.installer.idm.ldap.DisplayStateSupplier;
import com.raltarex.internal.installer.idm.ldap.LdapConfigInfo;
import com.raltarex.internal.installer.idm.ldap.LdapConfigxRsrc;
import com.raltarex.internal.installer.idm.ldap.LdapObjectSelector;
import com.raltarex.internal.installer.idm.ldap.RunState;
import com.raltarex.internal.installer.idm.ldap.UiBase;
import com.raltarex.internal.installer.idm.ldap.UiExecutor;
import com.raltarex.internal.installer.idm.ldap.def.ConfigPropertyPage;
import com.raltarex.internal.installer.idm.ldap.def.ControllingProperty;
import com.raltarex.internal.installer.idm.ldap.def.MultiValuedChangeHandler;
import com.raltarex.internal.installer.idm.ldap.def.PageMultiChangeListener;
import com.syrorio.fw.directory.api.EbiDirectoryConstants;

import internal.atlaslite.jcce.util.CollectionUtil;
import internal.atlaslite.jcce.util.StringUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeSet;

public abstract class ConfigConsole extends UiBase<ConsoleControl, ConfigMenu> implements
    EbiDirectoryConstants,
    UiExecutor {

  /**
   * Orders pages by page-definition key; a TreeSet built with it keeps one menu per key, so two
   * pages with equal keys count as one.
   */
  private static final Comparator<? super ConfigMenu> MENU_COMPARATOR;

  private final ConsoleControlFactory m_controlFactory;
  private final LdapObjectSelector m_ldapSelector;

  private final MenuItem m_toggleAdvanced;

  private RootMenu m_rootMenu;

  private boolean m_advancedOptions;
  private boolean m_promptForCerts;
  private boolean m_initialized;

  static {
    MENU_COMPARATOR = new Comparator<ConfigMenu>() {
      @Override
      public int compare(final ConfigMenu o1, final ConfigMenu o2) {
        return o1.getPageDefinition().getKey().compareTo(o2.getPageDefinition().getKey());
      }
    };
  }

  protected ConfigConsole(final LdapConfigInfo ldapConfigInfo) {
    super(ldapConfigInfo);

    m_advancedOptions = false;
    // Prompting starts on; only RootMultiMenu.onItemSelected turns it off, and only for the length
    // of one hidden page's save.
    m_promptForCerts = true;
    m_initialized = false;

    // The selector and the control factory are built once here and shared by every page this
    // console creates.
    m_ldapSelector = new ConsoleLdapSelector(getRunState(), getLdapProvider());
    m_controlFactory = ConsoleControlFactory.getInstance(m_ldapSelector, this,
        new DisplayStateImpl(), getResourceBundle());
    m_toggleAdvanced = new ToggleAdvanced();
  }

  protected abstract String getConfirmationItemText();

  protected RootMenu getRootMenu() {
    return m_rootMenu;
  }

  protected boolean isShowAdvanced() {
    return m_advancedOptions;
  }

  /**
   * Acts only when the state changes, and reads m_rootMenu, so initialize must already have run.
   */
  protected void setShowAdvanced(final boolean state) {
    if (state != isShowAdvanced()) {
      m_advancedOptions = state;
      m_rootMenu.setShowAdvanced(state);
    }
  }

  public ConsoleControlFactory getControlFactory() {
    return m_controlFactory;
  }

  public MenuItem getToggleAdvancedItem() {
    return m_toggleAdvanced;
  }

  /**
   * Guarded by m_initialized, so the calls execute makes on every run build the root menu only
   * once.
   */
  @Override
  protected void initialize() {
    if (!m_initialized) {
      try {
        final Collection<? extends ConfigPropertyPage> pageDefs = getPageDefs();
        // Exactly one definition gets the single-page menu; zero or several get the multi-page
        // menu.
        if (pageDefs.size() == 1) {
          m_rootMenu = new RootSingleMenu(CollectionUtil.getFirst(pageDefs));
        } else {
          m_rootMenu = new RootMultiMenu(pageDefs);
        }
      } catch (final ConfigLoadException e) {
        // Load failures come out unchecked, since initialize declares no checked exception.
        throw new RuntimeException(e);
      }

      // The root menu is built before the base initialization runs.
      super.initialize();
      m_initialized = true;
    }
  }

  @Override
  public Iterable<? extends ConfigMenu> getPages() {
    // Gives an empty list until initialize has built the root menu.
    return getRootMenu() != null ? getRootMenu().getPages() : Collections.<ConfigMenu>emptyList();
  }

  @Override
  public UiExecutor.Result execute() {
    initialize();

    try {
      final ConsoleMenu.Result result = getRootMenu().runMenu();
      if (result == ConsoleMenu.Result.OK) {
        return UiExecutor.Result.SAVE;
      }
      return UiExecutor.Result.CANCEL;
    } finally {
      cleanup();
    }
  }

  /**
   * Menu entry that flips the console-wide advanced flag; it is its own single handler, so
   * handlers added from outside are dropped.
   */
  private class ToggleAdvanced implements MenuItem, ItemSelectedHandler {
    private boolean m_visible = true;

    @Override
    public String getLabel() {
      // The label is read each time it is drawn, so after a toggle it offers the opposite action.
      return LocalizationHelper
          .getString(
              getResourceBundle(), isShowAdvanced() ? LdapConfigxRsrc.HIDE_ADVANCED
                  : LdapConfigxRsrc.SHOW_ADVANCED);
    }

    @Override
    public boolean isDefault() {
      return false;
    }

    @Override
    public Collection<? extends ItemSelectedHandler> getHandlers() {
      return Collections.singletonList(this);
    }

    @Override
    public void addHandler(final ItemSelectedHandler handler) {
      // ignored, this item is always its own handler.
    }

    @Override
    public ConsoleMenu.Result onItemSelected(final MenuItem item) {
      // The flag passes through ConfigConsole.setShowAdvanced, so the root menu also updates its
      // pages.
      setShowAdvanced(!isShowAdvanced());
      return null;
    }

    @Override
    public boolean isVisible() {
      return m_visible;
    }

    @Override
    public void setVisible(final boolean visible) {
      m_visible = visible;
    }
  }

  /**
   * Top-level menu of the console.
   */
  protected interface RootMenu extends ItemSelectedHandler {
    public Iterable<? extends ConfigMenu> getPages();
    public Collection<? extends MenuData> getPageData();

    public void setShowAdvanced(boolean showAdvanced);

    public ConsoleMenu.Result runMenu();
  }

  /**
   * Root menu for a single page: the page's own submenu is the top level, so its OK item confirms
   * the whole configuration.
   */
  protected final class RootSingleMenu extends ConfigMenu implements RootMenu {
    private final MenuData m_menuData;

    private RootSingleMenu(final ConfigPropertyPage pageDef) {
      super(ConfigConsole.this, pageDef, ConfigConsole.this.getConfigInfo(), true);
      getMenu().setVisible(true);
      // m_menuData is assigned before initialize is called here, because getPages and getPageData
      // read it.
      m_menuData = new MenuData(this);
      initialize();
    }

    @Override
    protected void addStandardItems(final boolean haveAdvanced) {
      getMenu().addBlankItem();
      getMenu().addBlankItem();
      if (haveAdvanced) {
        getMenu().addFixedItem(getConsoleUI().getToggleAdvancedItem());
      }
      getMenu().addOkItem(getConfirmationItemText(), false);
      getMenu().getOkItem().addHandler(this);
      getMenu().addCancelItem(
          LocalizationHelper.getString(getResourceBundle(), LdapConfigxRsrc.CANCEL), false);
    }

    @Override
    public Iterable<? extends ConfigMenu> getPages() {
      return Collections.singleton(m_menuData.getMenu());
    }

    @Override
    public Collection<? extends MenuData> getPageData() {
      return Collections.singleton(m_menuData);
    }

    @Override
    public void setShowAdvanced(final boolean showAdvanced) {
      if (hasAdvancedControls()) {
        // Before advanced controls are hidden, their values are saved into the base config.
        if (hasAdvancedControls() && !showAdvanced) {
          saveSettings(ConfigConsole.this.getBaseConfig(), true);
        }

        showAdvanced(showAdvanced);
      }
    }

    @Override
    public ConsoleMenu.Result onItemSelected(final MenuItem item) {
      // A refused value keeps the user here: the menu runs again and its result counts.
      return saveSettings(ConfigConsole.this.getBaseConfig(), true) ? ConsoleMenu.Result.OK
          : runMenu();
    }

    @Override
    public ConsoleMenu.Result runMenu() {
      return getMenu().runMenu();
    }

  }

  /**
   * Root menu for several pages: each displayable page becomes a submenu item. A page's visibility
   * comes from the pages that hold its controlling properties.
   */
  protected final class RootMultiMenu extends ConsoleMenu implements RootMenu {
    private final Collection<MenuData> m_submenus;
    private final Map<MenuData, Collection<ConfigMenu>> m_subordinateRelationships;

    private RootMultiMenu(final Collection<? extends ConfigPropertyPage> pageDefs)
        throws ConfigLoadException {
      super(LocalizationHelper.getString(ConfigConsole.this.getResourceBundle(),
          LdapConfigxRsrc.REALM_TITLE), null, HEADER_RULE, ConfigConsole.this.getResourceBundle());

      // Maps each page to the pages holding a control for one of its controlling properties; it is
      // filled once in the constructor, and handlePageVisibility reads it.
      m_subordinateRelationships = new HashMap<MenuData, Collection<ConfigMenu>>();

      addOkItem(getConfirmationItemText(), false);
      getOkItem().addHandler(this);
      addCancelItem(LocalizationHelper.getString(getResourceBundle(), LdapConfigxRsrc.CANCEL),
          false);

      m_submenus = new ArrayList<MenuData>();

      for (final ConfigPropertyPage config : pageDefs) {
        // Non-displayable definitions get no submenu at all, so they are never saved or shown.
        if (config.isDisplayable()) {
          final ConfigMenu submenu = new ConfigMenu(ConfigConsole.this, config,
              ConfigConsole.this.getConfigInfo(), false);
          m_submenus.add(new MenuData(submenu));
          // Each page is wrapped in MenuData before initialize runs on it.
          submenu.initialize();
        }
      }

      for (final MenuData menuData : getPageData()) {
        boolean visible = true;
        // Every page, itself included, is checked for each controlling property. For example, page
        // B is controlled by key "mode" with active value "x" and page A holds a "mode" control; A
        // is recorded for B, and B starts hidden if the base config holds "y".
        for (final ControllingProperty cp : menuData.getMenu().getControllingProperties()) {
          for (final ConfigMenu candidate : getPages()) {
            if (candidate.hasControl(cp.getPropertyKey())) {
              Collection<ConfigMenu> pages = m_subordinateRelationships.get(menuData);
              if (pages == null) {
                pages = new TreeSet<ConfigMenu>(MENU_COMPARATOR);
                m_subordinateRelationships.put(menuData, pages);
              }
              pages.add(candidate);

              if (!cp.getActiveValue().equals(
                  ConfigConsole.this.getBaseConfig().getValue(cp.getPropertyKey()))) {
                visible = false;
              }
            }
          }
        }

        // A page whose controlling properties no page controls stays visible.
        menuData.setVisible(visible);
      }

      handlePageVisibility();
      buildMenu();
    }

    @Override
    public Iterable<? extends ConfigMenu> getPages() {
      // Live view over m_submenus that yields each page's ConfigMenu; remove is not supported.
      return new Iterable<ConfigMenu>() {
        @Override
        public Iterator<ConfigMenu> iterator() {
          return new Iterator<ConfigMenu>() {
            private final Iterator<? extends MenuData> m_it = getPageData().iterator();

            @Override
            public boolean hasNext() {
              return m_it.hasNext();
            }

            @Override
            public ConfigMenu next() {
              return m_it.next().getMenu();
            }

            @Override
            public void remove() {
              throw new UnsupportedOperationException();
            }
          };
        }
      };
    }

    @Override
    public Collection<? extends MenuData> getPageData() {
      return m_submenus;
    }

    private void buildMenu() {
      removeAllItems();
      // Only pages marked visible are attached, in definition order; two blank items follow them.
      for (final MenuData menuData : getPageData()) {
        if (menuData.isVisible()) {
          menuData.getMenu().attach(this);
        }

      }

      addBlankItem();
      addBlankItem();
    }

    /**
     * Visibility is recomputed before the items are rebuilt, so pages shown or hidden by edits
     * take effect.
     */
    @Override
    public void rebuild() {
      handlePageVisibility();
      buildMenu();
    }

    /**
     * Every page is saved, hidden ones included, with its visibility passed along. While a hidden
     * page is saved, untrusted certificates are rejected without a prompt. The finally block turns
     * prompting back on even when a save throws. The first page that refuses a value stops the
     * save and the menu runs again, as the GUI stays open; its result is the one that counts.
     */
    @Override
    public ConsoleMenu.Result onItemSelected(final MenuItem item) {
      ConfigConsole.this.getConfigInfo().clearPostExecutors();
      for (final MenuData menuData : getPageData()) {
        try {
          if (!menuData.isVisible()) {
            m_promptForCerts = false;
          }

          if (!menuData.getMenu().saveSettings(ConfigConsole.this.getBaseConfig(),
              menuData.isVisible())) {
            return runMenu();
          }
        } finally {
          m_promptForCerts = true;
        }
      }
      return null;
    }

    @Override
    public void setShowAdvanced(final boolean showAdvanced) {
      for (final MenuData menuData : getPageData()) {
        if (menuData.getMenu().hasAdvancedControls()) {
          if (!showAdvanced) {
            menuData.getMenu().saveSettings(ConfigConsole.this.getBaseConfig(),
                menuData.isVisible());
          }
          menuData.getMenu().showAdvanced(showAdvanced);
        }
      }

      handlePageVisibility();
      ConfigConsole.this.initialize();
    }

    /**
     * Unlike the constructor, a controller page's current value is compared here rather than the
     * base config. A controller page without the key falls back to the base config. Pages with no
     * recorded controllers keep their current flag.
     */
    private void handlePageVisibility() {
      for (final Map.Entry<? extends MenuData, ? extends Collection<? extends ConfigMenu>> entry : m_subordinateRelationships
          .entrySet()) {
        boolean visible = true;
        // The listener receives the page's PageValueListener and each controller page with its
        // key, so later value changes can update the page's flag.
        final PageMultiChangeListener listener = new PageMultiChangeListener(new PageValueListener(
            entry.getKey()), ConfigConsole.this.getBaseConfig(),
            entry.getKey().getMenu().getControllingProperties());

        for (final ControllingProperty cp : entry.getKey().getMenu().getPageDefinition()
            .getControllingProperties()) {
          for (final ConfigMenu supPage : entry.getValue()) {
            if (supPage.hasControl(cp.getPropertyKey())) {
              listener.addPage(supPage, cp.getPropertyKey());

              if (!cp.getActiveValue().equals(supPage.getPropertyValue(cp.getPropertyKey()))) {
                visible = false;
              }
            } else if (!cp.getActiveValue().equals(
                ConfigConsole.this.getBaseConfig().getValue(cp.getPropertyKey()))) {
              visible = false;
            }
          }
        }

        entry.getKey().setVisible(visible);
      }
    }
  }

  /**
   * Pairs a page with its visibility flag, which starts true. It has no equals override, so as a
   * HashMap key it matches by identity.
   */
  private static class MenuData {
    private final ConfigMenu m_menu;
    private boolean m_visible;

    MenuData(final ConfigMenu menu) {
      m_menu = menu;
      m_visible = true;
    }

    protected boolean isVisible() {
      return m_visible;
    }

    protected void setVisible(final boolean visible) {
      m_visible = visible;
    }

    protected ConfigMenu getMenu() {
      return m_menu;
    }
  }

  @Override
  public ConfigTrustManager.HasUntrustedChainNotify getCertificateConfirmation(
      final RunState runstate) {
    // Interactive confirmation while prompting is on; otherwise untrusted chains are rejected
    // without asking.
    if (m_promptForCerts) {
      return new ConsoleCertificateConfirmation(this);
    }

    return ConfigTrustManager.REJECT_UNTRUSTED;
  }

  private class DisplayStateImpl implements DisplayStateSupplier {
    @Override
    public DisplayState getDisplayState() {
      // ADVANCED wins whenever the flag is set. Otherwise USER_APP runs get INSTALL and all other
      // apps get SIMPLE.
      if (getRunState().getInstallApp() == RunState.InstallApp.USER_APP) {
        return m_advancedOptions ? DisplayState.ADVANCED : DisplayState.INSTALL;
      } else {
        return m_advancedOptions ? DisplayState.ADVANCED : DisplayState.SIMPLE;
      }
    }
  }

  /**
   * Recomputes one page's visibility from changed values and only sets its flag; the menu items
   * change on the next rebuild.
   */
  private class PageValueListener implements MultiValuedChangeHandler {
    private final MenuData m_menuData;

    PageValueListener(final MenuData page) {
      m_menuData = page;
    }

    @Override
    public void valueChanged(final Map<? extends String, ? extends String> values) {
      boolean visible = true;

      for (final ControllingProperty cp : m_menuData.getMenu().getPageDefinition()
          .getControllingProperties()) {
        // A key missing from the map yields null. The page is visible only if every active value
        // matches according to StringUtil.areReferencesEqual.
        if (!StringUtil.areReferencesEqual(cp.getActiveValue(), values.get(cp.getPropertyKey()))) {
          visible = false;
        }
      }

      m_menuData.setVisible(visible);
    }
  }
}
