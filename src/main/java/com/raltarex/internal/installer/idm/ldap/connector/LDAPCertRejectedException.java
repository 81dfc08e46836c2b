/*
 * Reports a rejected certificate as a MappedLDAPException with the ERROR_CERTIFICATE_REJECTED
 * message, taking the result code and LDAP error text from cause.
 */
package com.raltarex.internal.installer.idm.ldap.connector;

import com.raltarex.internal.installer.idm.ldap.LdapConfigxRsrc;

import java.util.Locale;

public class LDAPCertRejectedException extends MappedLDAPException
{
    /**
     * Constructor.
     */
    public LDAPCertRejectedException(Locale locale, Throwable cause)
    {
        super(LdapConfigxRsrc.ERROR_CERTIFICATE_REJECTED, locale, cause);
    }
}
