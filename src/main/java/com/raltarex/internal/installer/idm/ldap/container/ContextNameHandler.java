package com.raltarex.internal.installer.idm.ldap.container;

/**
 * Applies the changes needed when the user application context name changes.
 */
public interface ContextNameHandler
{
    /**
     * Code that is to be run when the context name is changed.
     *
     * @param oldContext the previous context name
     * @param newContext the new context name
     */
    void changeContextName(String oldContext, String newContext);
}
