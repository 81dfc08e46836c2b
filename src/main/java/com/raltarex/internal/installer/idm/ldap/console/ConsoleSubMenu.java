/*
 * Lets a console menu act as an entry inside another menu. Label, default flag and handlers come
 * from an embedded item that registers this object as its own selection handler, while visibility
 * is kept here. Choosing the entry runs this menu's own loop and then yields a null result.
 */
package com.raltarex.internal.installer.idm.ldap.console;

import java.util.Collection;
import java.util.ResourceBundle;

class ConsoleSubMenu
    extends ConsoleMenu
    implements MenuItem, ItemSelectedHandler
{
    private final MenuItemImpl m_item;
    private boolean m_visible;

    ConsoleSubMenu(String label, ResourceBundle bundle) {
        this(label, null, bundle);
    }

    ConsoleSubMenu(String label, String prompt, ResourceBundle bundle) {
        this(label, prompt, false, bundle);
    }

    ConsoleSubMenu(String label, String prompt, boolean isDefault, ResourceBundle bundle) {
        // Callers that give no flags get DEFAULT_FLAGS, which is passed unchanged to ConsoleMenu.
        this(label, prompt, isDefault, DEFAULT_FLAGS, bundle);
    }

    ConsoleSubMenu(String label, String prompt, boolean isDefault, int flags, ResourceBundle bundle) {
        super(label, prompt, flags, bundle);
        // Passing this as the handler is what makes selecting the entry call onItemSelected and
        // open the submenu.
        m_item = new MenuItemImpl(label, isDefault, this);
        // New submenus start visible; setVisible can hide them later.
        m_visible = true;
    }

    @Override
    public String getLabel() {
        return m_item.getLabel();
    }

    @Override
    public boolean isDefault() {
        return m_item.isDefault();
    }

    @Override
    public boolean isVisible() {
        return m_visible;
    }

    @Override
    public void setVisible(boolean visible) {
        m_visible = visible;
    }

    @Override
    public Collection<? extends ItemSelectedHandler> getHandlers() {
        return m_item.getHandlers();
    }

    @Override
    public void addHandler(ItemSelectedHandler handler) {
        m_item.addHandler(handler);
    }

    @Override
    public Result onItemSelected(MenuItem item) {
        // Blocks until the submenu loop returns, then gives back null whatever happened inside it.
        runMenu();
        return null;
    }
}
