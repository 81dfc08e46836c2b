/*
 * Reports a failure to connect to the identity vault as a MappedLDAPException.
 */
package com.raltarex.internal.installer.idm.ldap.connector;

import com.raltarex.common.i18n.MsgKeyAbstract;
import com.raltarex.internal.installer.idm.ldap.LdapConfigxRsrc;

import java.util.Locale;

public class LDAPConnectException extends MappedLDAPException
{
    private static final long serialVersionUID = 1L;

    /**
     * Constructor.
     */
    public LDAPConnectException(MsgKeyAbstract msgKey, Locale locale, Throwable cause, String... args)
    {
        super(msgKey, locale, cause, args);
    }

    /**
     * Constructor.
     */
    public LDAPConnectException(Locale locale, Throwable cause)
    {
        // cause must not be null here, because its toString() is passed on as the message
        // argument.
        this(LdapConfigxRsrc.IDENTITY_VAULT_UNABLE_TO_CONNECT, locale, cause, cause.toString());
    }
}
