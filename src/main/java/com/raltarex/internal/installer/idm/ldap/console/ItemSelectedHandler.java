package com.raltarex.internal.installer.idm.ldap.console;

/**
 * Represents a client handler for a menu item selection event.
 * 
 * 
 */
interface ItemSelectedHandler {

    /**
     * Called when a menu item is selected.
     * 
     * @param item  The selected menu item.
     * @return The result of handling the selection, or null.
     */
    ConsoleMenu.Result onItemSelected(MenuItem item);
}
