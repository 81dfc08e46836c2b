/*
 * Declares a one-method contract returning one of three display states: SIMPLE, ADVANCED or
 * INSTALL.
 */
package com.raltarex.internal.installer.idm.ldap;

public interface DisplayStateSupplier {

    DisplayState getDisplayState();

    enum DisplayState {
        SIMPLE,
        ADVANCED,
        INSTALL;
    }
}
