/*
 * Reports an invalid DN through MappedLDAPException; the constructors differ only in the message
 * key and the arguments they pass up.
 */
package com.raltarex.internal.installer.idm.ldap.connector;

import com.raltarex.common.i18n.MsgKeyAbstract;
import com.raltarex.internal.installer.idm.ldap.LdapConfigxRsrc;

import java.util.Locale;

public class InvalidDnException extends MappedLDAPException
{
    private static final long serialVersionUID = 1L;

    /**
     * Constructor.
     */
    public InvalidDnException(MsgKeyAbstract msgKey, Locale locale, Throwable cause, String... args)
    {
        super(msgKey, locale, cause, args);
    }

    /**
     * Constructor.
     */
    public InvalidDnException(Locale locale, Throwable cause)
    {
        this(LdapConfigxRsrc.ERROR_INVALID_DN, locale, cause);
    }

    /**
     * Constructor.
     *
     * @param dn - The invalid DN
     * @param cause - The exception that caused the error
     */
    public InvalidDnException(String dn, Locale locale, Throwable cause)
    {
        // The DN becomes the only format argument of ERROR_INVALID_DN_1, while the constructor
        // without a DN uses ERROR_INVALID_DN with no arguments.
        this(LdapConfigxRsrc.ERROR_INVALID_DN_1, locale, cause, dn);
    }
}
