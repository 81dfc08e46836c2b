/*
 * Reports an invalid property value as a message key plus arguments and formats the text only when
 * asked. getMessage formats in English, while getLocalizedMessage uses the default locale for the
 * message and the factory bundle's locale for the arguments. The first formatting argument is
 * always the property's display name, optionally qualified, and message keys placed among the
 * arguments are expanded into text.
 */
package com.raltarex.internal.installer.idm.ldap.def;

import com.raltarex.common.i18n.LocalizationHelper;
import com.raltarex.common.i18n.MsgKey0Arg;
import com.raltarex.common.i18n.MsgKey1Arg;
import com.raltarex.common.i18n.MsgKey2Arg;
import com.raltarex.common.i18n.MsgKeyAbstract;
import com.raltarex.internal.installer.idm.ldap.LdapConfigxRsrc;

import java.util.Locale;

public final class PropertyValueException extends Exception
{
	private final ConfigPropertyDefinition m_attr;
	private final MsgKeyAbstract m_msgKey;
	private final Object[] m_args;
	private final String m_qualifier;

	public PropertyValueException(ConfigPropertyDefinition attr, MsgKeyAbstract msgKey, Object... args)
	{
		m_attr = attr;
		m_msgKey = msgKey;
		m_args = args;
		m_qualifier = "";
	}

	/**
	 * Copies another exception's property, key and arguments but adds a qualifier; a null
	 * qualifier becomes "", which keeps the plain display name.
	 */
	public PropertyValueException(String attrQualifier, PropertyValueException ave)
	{
		m_attr = ave.getAttr();
		m_msgKey = ave.getMsgKey();
		m_args = ave.m_args;
		m_qualifier = (attrQualifier == null)? "": attrQualifier;
	}

	@Override
	public String getMessage()
	{
		return LocalizationHelper.getFormattedString(LdapConfigxRsrc.BUNDLE_ID, getMsgKey(), Locale.ENGLISH, getArgs(Locale.ENGLISH));
	}

	@Override
	public String getLocalizedMessage()
	{
		return LocalizationHelper.getFormattedString(LdapConfigxRsrc.BUNDLE_ID, getMsgKey(), Locale.getDefault(), getArgs(getAttr().getFactory().getResourceBundle().getLocale()));
	}

	protected String getQualifier()
	{
		return m_qualifier;
	}

	public ConfigPropertyDefinition getAttr()
	{
		return m_attr;
	}

	protected String getAttrIdentifier(Locale locale)
	{
		if ((getQualifier() == null) || getQualifier().isEmpty())
		{
			return getAttr().getDisplayName();
		}
		else
		{
			return LocalizationHelper.getFormattedString(LdapConfigxRsrc.BUNDLE_ID, LdapConfigxRsrc.PROPERTY_IDENTIFIER, locale, getQualifier(), getAttr().getDisplayName());
		}
	}

	/**
	 * Message keys among the arguments consume their own parameters: a MsgKey1Arg takes the next
	 * argument and a MsgKey2Arg the next two. For example (k1, "x", "y") with k1 a MsgKey1Arg
	 * gives [identifier, k1 formatted with "x", "y"].
	 */
	protected Object[] getArgs(Locale locale)
	{
		Object[] args;

		if (m_args == null)
		{
			args = new Object[] { getAttrIdentifier(locale) };
		}
		else
		{
			args = new Object[m_args.length + 1];

			int j = 0;
			args[j++] = getAttrIdentifier(locale);

			for (int i = 0; i < m_args.length; i++)
			{
				Object arg = m_args[i];

				if ((arg instanceof MsgKey0Arg))
				{
					args[j++] = LocalizationHelper.getFormattedString(LdapConfigxRsrc.BUNDLE_ID, (MsgKey0Arg)arg, locale);
				}
				else if ((arg instanceof MsgKey1Arg) && (i + 1) < m_args.length)
				{
					args[j++] = LocalizationHelper.getFormattedString(LdapConfigxRsrc.BUNDLE_ID, (MsgKey1Arg)arg, locale, m_args[++i].toString());
				}
				else if ((arg instanceof MsgKey2Arg) && (i + 2) < m_args.length)
				{
					args[j++] = LocalizationHelper.getFormattedString(LdapConfigxRsrc.BUNDLE_ID, (MsgKey2Arg)arg, locale, m_args[++i].toString(), m_args[++i].toString());
				}
				else
				{
					args[j++] = arg;
				}
			}
		}

		return args;
	}

	protected MsgKeyAbstract getMsgKey()
	{
		return m_msgKey;
	}

	public boolean isMsgKey(MsgKeyAbstract msgKeyTarget)
	{
		// Compares by identity, so it matches only the same key instance.
		return m_msgKey == msgKeyTarget;
	}
}
