/*
 * Holds the names of five configuration keys describing a truststore: file, type, password, and
 * the two editor fields for the type. It converts the type between its stored form and its editor
 * form. initType splits a stored type into a combo choice plus free text, and commitType and
 * getTypeFromEdit join them back, using "BCFKS" in FIPS mode. commitType takes FIPS mode from the
 * passed RunState, while getTypeFromEdit takes it from the LdapConfig singleton.
 */
package com.raltarex.internal.installer.idm.ldap.def;

import com.raltarex.internal.installer.idm.ldap.Config;
import com.raltarex.internal.installer.idm.ldap.LdapConfig;
import com.raltarex.internal.installer.idm.ldap.RunState;
import com.raltarex.ism.config.ConfigurationType;

import internal.atlaslite.jcce.interfaces.base.HasBuildString;
import internal.atlaslite.jcce.util.CollectionUtil;
import internal.atlaslite.jcce.util.StringUtil;

import java.util.Collection;

public class TruststoreProperties
	implements HasBuildString
{
	public static final String VALUE_EDIT_KEYSTORE_TYPE_OTHER = "other";
	public static final String VALUE_EDIT_KEYSTORE_TYPE_PKCS12 = "PKCS12";
	public static final String VALUE_EDIT_KEYSTORE_TYPE_JKS = "JKS";
	public static final String VALUE_EDIT_KEYSTORE_TYPE_JCEKS = "JCEKS";
	/**
	 * The combo choices other than "other". initType compares upper-cased types against them, so
	 * these entries must stay upper-case.
	 */
	private static final Collection<? extends String> COMBO_KEYSTORE_TYPES =
			CollectionUtil.finalCollection(new String[] {VALUE_EDIT_KEYSTORE_TYPE_PKCS12,
					VALUE_EDIT_KEYSTORE_TYPE_JKS, VALUE_EDIT_KEYSTORE_TYPE_JCEKS});
	/**
	 * Each field holds a configuration key name, not a value. The getters and buildString return
	 * these names, so the "Password" entry in buildString shows a key name.
	 */
	private final String m_file;
	private final String m_type;
	private final String m_password;
	private final String m_editType;
	private final String m_editTypeOther;

	public TruststoreProperties(final String file, final String type, final String password, 
			final String editType, final String editTypeOther)
	{
		m_file = file;
		m_type = StringUtil.notEmpty(type);
		m_password = password;
		m_editType = StringUtil.notEmpty(editType);
		m_editTypeOther = StringUtil.notEmpty(editTypeOther);
	}

	/**
	 * A missing LdapConfig instance counts as not FIPS.
	 */
	protected boolean isForFips()
	{
		final LdapConfig lc = LdapConfig.getInstance();
		return lc != null ? lc.getRunState().isForFips() : false;
	}

	/**
	 * Writes null, with a null configuration type, under all five keys.
	 */
	public void clearProperties(final Config config)
	{
		config.setValue(getFileKey(), null, null);
		config.setValue(getTypeKey(), null, null);
		config.setValue(getPasswordKey(), null, null);
		config.setValue(getEditTypeKey(), null, null);
		config.setValue(getEditTypeOtherKey(), null, null);
	}

	/**
	 * "pkcs12" upper-cases to "PKCS12", which is a combo entry, so only the combo key is set and
	 * the other-key keeps its previous value. "Custom" gives "CUSTOM", which is not an entry, so
	 * the combo key gets "other" and the other-key gets "Custom" in its original case. An
	 * undefined type is treated as "PKCS12".
	 */
	public void initType(final Config config, String type)
	{
		if (!StringUtil.isDefined(type))
			type = VALUE_EDIT_KEYSTORE_TYPE_PKCS12;
		String comboValue = type.toUpperCase();
		if (!COMBO_KEYSTORE_TYPES.contains(comboValue))
		{
			comboValue = VALUE_EDIT_KEYSTORE_TYPE_OTHER;
			config.setValue(getEditTypeOtherKey(), type, ConfigurationType.NODE);
		}
		config.setValue(getEditTypeKey(), comboValue, ConfigurationType.NODE);
	}

	public void commitType(final Config config, final String editType, final String editTypeOther,
			final RunState rs)
	{
		// In FIPS mode the editor values are ignored and the type is always written as "BCFKS".
		if (!rs.isForFips())
			config.setValue(getTypeKey(), getTypeFromEdit(editType,  editTypeOther),
					ConfigurationType.NODE);
		else
			config.setValue(getTypeKey(), "BCFKS", ConfigurationType.NODE);
	}

	public String getTypeFromEdit(final String editType, final String editTypeOther)
	{
		// ("Other", "BKS") gives "BKS", and ("JKS", anything) gives "JKS". "other" with an
		// undefined other-value falls back to "BCFKS" under FIPS and to "PKCS12" otherwise.
		String newType = editType;
		if (VALUE_EDIT_KEYSTORE_TYPE_OTHER.equalsIgnoreCase(newType))
			newType = editTypeOther;
		if (!StringUtil.isDefined(newType))
		{
			if (isForFips())
				newType = "BCFKS";
			else
				newType = VALUE_EDIT_KEYSTORE_TYPE_PKCS12;
		}
		return newType;
	}

	public String getFileKey() { return m_file; }

	public String getTypeKey() { return m_type; }

	public String getPasswordKey() { return m_password; }

	public String getEditTypeKey() { return m_editType; }

	public String getEditTypeOtherKey() { return m_editTypeOther; }

	@Override
	public StringBuilder buildString(final StringBuilder sb, final int iLevel)
	{
		StringUtil.toStringSimpleClass(sb, this, iLevel);
		StringUtil.toString(sb, "File", getFileKey(), iLevel + 1);
		StringUtil.toString(sb, "Password", getPasswordKey(), iLevel + 1);
		StringUtil.toString(sb, "Type", getTypeKey(), iLevel + 1);
		StringUtil.toString(sb, "Type combo", getEditTypeKey(), iLevel + 1);
		StringUtil.toString(sb, "Type other", getEditTypeOtherKey(), iLevel + 1);
		return sb;
	}

	@Override
	public final String toString() { return buildString(new StringBuilder(64), 0).toString(); }
}
