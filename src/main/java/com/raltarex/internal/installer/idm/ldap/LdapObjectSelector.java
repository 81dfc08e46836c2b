package com.raltarex.internal.installer.idm.ldap;

import com.raltarex.internal.installer.idm.ldap.def.HasLdapObjectParameters;

/**
 * Chooses the DN to use for a named LDAP object. How the choice is made is left to each
 * implementation.
 */
public interface LdapObjectSelector
{
    /**Method to get the DN for the object name given.
     *
     * @param objectName The name of the LDAP object for which a DN is desired.
     * @param ldapObj The LDAP object parameters.
     * @return The selected DN.
     */
    String selectLdapDn(String objectName, HasLdapObjectParameters ldapObj);
}
