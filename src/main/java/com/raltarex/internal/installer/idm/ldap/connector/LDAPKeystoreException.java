/*
 * Reports a keystore problem as a MappedLDAPException with the KEYSTORE_PROBLEM message and no
 * format arguments.
 */
package com.raltarex.internal.installer.idm.ldap.connector;

import com.raltarex.internal.installer.idm.ldap.LdapConfigxRsrc;

import java.util.Locale;

public class LDAPKeystoreException extends MappedLDAPException
{
    private static final long serialVersionUID = 1L;

    public LDAPKeystoreException(Locale locale, Throwable cause)
    {
        super(LdapConfigxRsrc.KEYSTORE_PROBLEM, locale, cause);
    }
}
