/*
 * Base for the connector's LDAP exceptions that carry a resource-bundle message key. getMessage
 * gives the English text fixed at construction, while getLocalizedMessage reformats the same key
 * and arguments in the stored locale on every call.
 */
package com.raltarex.internal.installer.idm.ldap.connector;

import com.raltarex.common.i18n.LocalizationHelper;
import com.raltarex.common.i18n.MsgKeyAbstract;
import com.raltarex.internal.installer.idm.ldap.LdapConfigxRsrc;
import com.novell.ldap.LDAPException;

import java.util.Locale;

abstract class MappedLDAPException extends LDAPException
{
    private static final long serialVersionUID = 1L;

    private final MsgKeyAbstract m_msgKey;
    private final Locale         m_locale;
    private final String[]       m_args;

    /**
     * Constructor. The exception message is always English; the localized
     * message uses the given locale.
     */
    protected MappedLDAPException(MsgKeyAbstract msgKey, Locale locale, Throwable cause, String... args)
    {
        // The result code and server error text are copied from cause only when it is an
        // LDAPException; any other cause, or a null one, gives LDAPException.OTHER and a null
        // error message.
        super(LocalizationHelper.getFormattedString(
                LdapConfigxRsrc.BUNDLE_ID, msgKey, Locale.ENGLISH, args),
            (cause != null && (cause instanceof LDAPException)) ? ((LDAPException)cause).getResultCode() : LDAPException.OTHER,
            (cause != null && (cause instanceof LDAPException)) ? ((LDAPException)cause).getLDAPErrorMessage() : null,
            cause);

        // The key, locale and args are kept so that the localized text can be rebuilt later.
        m_msgKey = msgKey;
        m_locale = locale;
        m_args = args;
    }

    @Override
    public String getLocalizedMessage()
    {
        return LocalizationHelper.getFormattedString(
            LdapConfigxRsrc.BUNDLE_ID, getMsgKey(), getLocale(), getArgs());
    }

    protected MsgKeyAbstract getMsgKey()
    {
        return m_msgKey;
    }

    protected Locale getLocale()
    {
        return m_locale;
    }

    protected String[] getArgs()
    {
        return m_args;
    }

}
