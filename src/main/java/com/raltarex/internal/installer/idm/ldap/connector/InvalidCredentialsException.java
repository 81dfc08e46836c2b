package com.raltarex.internal.installer.idm.ldap.connector;

import com.raltarex.internal.installer.idm.ldap.LdapConfigxRsrc;

import java.util.Locale;

/**
 * Reports rejected Identity Vault credentials. The LDAP result code is copied from cause when
 * cause is an LDAPException.
 */
public class InvalidCredentialsException extends MappedLDAPException
{
    private static final long serialVersionUID = 1L;

    /**
     * Constructor.
     *
     * @param locale - The locale to use for the exception
     * @param cause - The exception that caused the error
     */
    public InvalidCredentialsException(Locale locale, Throwable cause)
    {
        super(LdapConfigxRsrc.INVALID_IDENTITY_VAULT_CREDENTIALS, locale, cause);
    }
}
