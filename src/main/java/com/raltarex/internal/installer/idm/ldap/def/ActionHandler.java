/*
 * Declares a single callback contract that carries out an action, given the UI configuration
 * provider and current display state.
 */
package com.raltarex.internal.installer.idm.ldap.def;

import com.raltarex.internal.installer.idm.ldap.DisplayStateSupplier;
import com.raltarex.internal.installer.idm.ldap.UiConfigProvider;

/**
 * Performs the action of an {@link ActionDefinition}.
 */
public interface ActionHandler {
    /**
     * Returns nothing, so any effect of the action happens through the arguments or other side
     * effects.
     */
    void performAction(UiConfigProvider provider, DisplayStateSupplier.DisplayState displayState);
}
