package com.raltarex.internal.installer.idm.ldap.console;

import com.raltarex.internal.installer.idm.ldap.UiControl;

public interface ConsoleControl extends UiControl {
    /**
     * Adds this control to the menu; the implementations here add themselves as an item.
     */
    void attach(ConsoleMenu menu);

    /**
     * Read value for config item from console.
     * Display value and prompt user to accept.
     * If user chooses to modify then get new value
     * 
     */
    void readValue();
}
