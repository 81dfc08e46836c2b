package com.raltarex.internal.installer.idm.ldap.def;

import com.raltarex.internal.installer.idm.ldap.def.exp.ApplicationExpression;

/**
 * Implemented by property definitions that define UI conditions.
 */
public interface HasUiConditions
{
    /**
     * @return The application expression of the implementing property.
     */
    ApplicationExpression getApplicationExpression();
}
