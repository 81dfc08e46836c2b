package com.raltarex.internal.installer.idm.ldap.console;

import java.util.Collection;

/**
 * Represents a menu item with a label, a default flag, a visibility flag and item selection handlers.
 */
interface MenuItem
{

    /**
     * Returns the menu item's label text.
     */
    String getLabel();


    /**
     * Returns true if the menu item is the default item selected when just pressing ENTER, and false if not.
     */
    boolean isDefault();


    /**
     * Returns <code>true</code> if the menu item is currently visible; <code>false</code> if not.
     */
    boolean isVisible();


    /**
     * Sets the item is visible or not
     * @param isVisible if the item should be visible
     */
    void setVisible(boolean isVisible);


    /**
     * Returns the item selection handlers associated with the menu item.
     */
    Collection<? extends ItemSelectedHandler> getHandlers();


    /**
     * Adds the item selected handler to the menu item.
     * 
     * @param handler
     */
    void addHandler(ItemSelectedHandler handler);

}
