/*
 * Holds the file, type and password of a truststore, read from the config through the keys in
 * TruststoreProperties. The type is resolved by getType from an explicit key or the edit keys. If
 * none is set, it defaults to BCFKS in FIPS mode and PKCS12 otherwise.
 */
package com.raltarex.internal.installer.idm.ldap.def;

import com.raltarex.internal.installer.idm.ldap.Config;
import com.raltarex.internal.installer.idm.ldap.LdapConfig;

import internal.atlaslite.jcce.interfaces.base.HasBuildString;
import internal.atlaslite.jcce.util.StringUtil;

public class TruststoreDefinition implements HasBuildString
{
	private static final String DEFAULT_STORE_TYPE = "PKCS12";
	private static final String DEFAULT_STORE_TYPE_FIPS = "BCFKS";
	private final String m_file;
	private final String m_type;
	private final String m_password;

	public TruststoreDefinition(Config config, TruststoreProperties props)
	{
		this(config.getValue(props.getFileKey()), getType(config, props), config.getValue(props.getPasswordKey()));
	}

	public TruststoreDefinition(String file, String type, String password)
	{
		m_file = StringUtil.notEmpty(file);
		m_type = StringUtil.notEmpty(type);
		m_password = StringUtil.notEmpty(password);
	}

	protected static boolean isForFips()
	{
		LdapConfig lc = LdapConfig.getInstance();

		// Without an LdapConfig instance the PKCS12 default is used.
		return (lc != null) ? lc.getRunState().isForFips() : false;
	}

	public static String getType(Config config, TruststoreProperties props)
	{
		String type = config.getValue(props.getTypeKey());

		// An "other" edit type redirects to the free-text key; if that is empty too, the default
		// below applies.
		if (!StringUtil.isDefined(type))
		{
			type = config.getValue(props.getEditTypeKey());
			if ("other".equalsIgnoreCase(type))
			{
				type = config.getValue(props.getEditTypeOtherKey());
			}
		}
		if (!StringUtil.isDefined(type))
		{
			if (isForFips())
			{
				type = DEFAULT_STORE_TYPE_FIPS;
			}
			else
			{
				type = DEFAULT_STORE_TYPE;
			}
		}
		return type;
	}

	public String getFile()
	{
		return m_file;
	}

	public String getType()
	{
		return m_type;
	}

	public String getPassword()
	{
		return m_password;
	}

	public boolean isValid()
	{
		// The type is not checked, since the config constructor always supplies one through
		// getType.
		return StringUtil.isDefined(getFile()) && StringUtil.isDefined(getPassword());
	}

	@Override
	public StringBuilder buildString(StringBuilder sb, int iLevel)
	{
		StringUtil.toStringSimpleClass(sb, this, iLevel);
		StringUtil.toString(sb, "File", getFile(), iLevel + 1);
		StringUtil.toStringSensitive(sb, "Password", getPassword(), iLevel + 1);
		StringUtil.toString(sb, "Type", getType(), iLevel + 1);

		return sb;
	}

	@Override
	public final String toString()
	{
		return buildString(new StringBuilder(64), 0).toString();
	}
}
