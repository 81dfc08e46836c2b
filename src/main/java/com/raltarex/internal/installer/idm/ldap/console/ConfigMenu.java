/*
 * Presents one configuration page as a console submenu. buildUi clears the submenu and adds
 * controls for top-level properties and groups that fit the display state. It links each
 * controlled group's visibility to its controlling properties, then adds the trailing items.
 * ConfigConsole's root menus create these pages and attach their submenus.
 */
package com.raltarex.internal.installer.idm.ldap.console;

import com.raltarex.common.i18n.LocalizationHelper;
import com.raltarex.internal.installer.idm.ldap.DisplayStateSupplier;
import com.raltarex.internal.installer.idm.ldap.LdapConfigInfo;
import com.raltarex.internal.installer.idm.ldap.LdapConfigxRsrc;
import com.raltarex.internal.installer.idm.ldap.UiPage;
import com.raltarex.internal.installer.idm.ldap.def.ConfigPropertyDefinition;
import com.raltarex.internal.installer.idm.ldap.def.ConfigPropertyGroup;
import com.raltarex.internal.installer.idm.ldap.def.ConfigPropertyPage;
import com.raltarex.internal.installer.idm.ldap.def.ControllingProperty;
import com.raltarex.internal.installer.idm.ldap.def.GroupMultiChangeListener;
import com.raltarex.internal.installer.idm.ldap.def.MultiValuedChangeHandler;
import com.raltarex.internal.installer.idm.ldap.def.PropertyValueException;

import internal.atlaslite.jcce.util.CollectionUtil;
import internal.atlaslite.jcce.util.StringUtil;

import java.util.Collection;
import java.util.Map;

class ConfigMenu extends UiPage<ConsoleControl> {


  private final ConfigConsole m_consoleUI;

  private final ConsoleSubMenu m_menu;

  ConfigMenu(ConfigConsole consoleUI, ConfigPropertyPage pageDefinition, LdapConfigInfo configInfo,
      boolean isDefault) {
    super(pageDefinition, configInfo);
    m_consoleUI = consoleUI;

    m_menu = new ConsoleSubMenu(pageDefinition.getDisplayName(), null, isDefault, 8,
        getResourceBundle());
  }

  /**
   * Adds this page's submenu as one item of the parent menu.
   */
  public void attach(ConsoleMenu parent) {
    parent.addItem(getMenu());
  }

  @Override
  protected void buildUi(DisplayStateSupplier.DisplayState displayState) {

    // The submenu is cleared first, so a rebuild after a display-state change does not duplicate
    // items.
    getMenu().removeAllItems();



    boolean haveAdvanced = false;

    for (ConfigPropertyDefinition attr : getPageDefinition().getTopLevelPropertyDefinitions()) {
      // Skip properties that have a source
      if (attr.getSource() != null) {
        continue;
      }

      // Any optional property sets haveAdvanced, whether or not it is shown. For example, in
      // SIMPLE a page with one required and one optional property shows only the required one,
      // plus the toggle.
      if (displayState != DisplayStateSupplier.DisplayState.ADVANCED && attr.isRequired() == false) {
        haveAdvanced = true;
        continue;
      } else if (attr.isRequired() == false) {
        haveAdvanced = true;
      }


      ConsoleControl control = getControlFactory().createControl(attr);
      addControl(attr.getKey(), control);
      control.attach(getMenu());
    }


    for (ConfigPropertyGroup groupDef : getPageDefinition().getGroups()) {
      // A group with optional definitions or ADVANCED mode turns on the toggle even when it is not
      // displayed.
      if (groupDef.hasOptionalDefinitions()
          || groupDef.getDisplayMode() == ConfigPropertyGroup.DisplayMode.ADVANCED) {
        haveAdvanced = true;
      }
      if (groupDef.display(displayState)) {
        ConsoleControlGroup control = getControlFactory().createGroup(groupDef);



        addControl(groupDef.getKey(), control);

        control.attach(getMenu());

      }
    }

    for (ConsoleControl ctrl : getControls()) {
      if (!(ctrl instanceof ConsoleControlGroup)) continue;
      final ConsoleControlGroup controlGroup = (ConsoleControlGroup) ctrl;
      final ConfigPropertyGroup groupDef = controlGroup.getDef();
      boolean visible = true;

      // Groups with controlling properties start from the stored config. Each gets a
      // GroupMultiChangeListener built with this page and those properties. Groups without them
      // are always made visible.
      if (!CollectionUtil.isEmpty(groupDef.getControllingProperties())) {
        visible = isVisible(groupDef);
        new GroupMultiChangeListener(new GroupValueListener(controlGroup,
            groupDef.getControllingProperties()), this, groupDef.getControllingProperties());
      }

      controlGroup.setVisible(visible);
    }

    addStandardItems(haveAdvanced);
  }

  /**
   * Checks stored config values rather than control values, and stops at the first mismatch; a
   * group with no controlling properties is visible. Each active value must be non-null, since
   * equals is called on it.
   */
  protected boolean isVisible(final ConfigPropertyGroup group) {
    boolean visible = true;
    for (final ControllingProperty cp : group.getControllingProperties()) {
      if (!cp.getActiveValue().equals(getConfigInfo().getConfig().getValue(cp.getPropertyKey()))) {
        visible = false;
        break;
      }
    }

    return visible;
  }

  private static class GroupValueListener implements MultiValuedChangeHandler {
    private final ConsoleControlGroup m_control;
    private final Collection<? extends ControllingProperty> m_controllingProperties;

    public GroupValueListener(final ConsoleControlGroup control,
        final Collection<? extends ControllingProperty> controllingProperties) {
      m_control = control;
      m_controllingProperties = controllingProperties;
    }

    @Override
    public void valueChanged(final Map<? extends String, ? extends String> values) {
      boolean visible = true;

      // Unlike isVisible, every property is checked, but any single mismatch still hides the
      // group.
      for (final ControllingProperty cp : m_controllingProperties) {
        if (!StringUtil.areReferencesEqual(cp.getActiveValue(), values.get(cp.getPropertyKey()))) {
          visible = false;
        }
      }

      m_control.setVisible(visible);
    }

  }

  @Override
  protected void showUi() {
    // no-op
  }

  @Override
  protected void showValueError(PropertyValueException e, ConsoleControl control) {
    System.out.println();
    System.out.println(LocalizationHelper.getString(getResourceBundle(),
        LdapConfigxRsrc.SAVE_CONFIG_ERR));
    System.out.println(e.getLocalizedMessage());
  }

  protected ConsoleSubMenu getMenu() {
    return m_menu;
  }

  protected ConfigConsole getConsoleUI() {
    return m_consoleUI;
  }

  // adds the trailing menu items; the advanced toggle only if haveAdvanced is set.
  protected void addStandardItems(final boolean haveAdvanced) {
    getMenu().addBlankItem();
    getMenu().addBlankItem();
    if (haveAdvanced) {
      getMenu().addFixedItem(getConsoleUI().getToggleAdvancedItem());
    }

    getMenu().addOkItem(
        LocalizationHelper.getString(getResourceBundle(), LdapConfigxRsrc.BACK), false);
  }

  /**
   * All pages share the console's single factory.
   */
  protected ConsoleControlFactory getControlFactory() {
    return getConsoleUI().getControlFactory();
  }

}
