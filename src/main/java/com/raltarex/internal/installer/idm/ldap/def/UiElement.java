/*
 * Base for configuration items read from a DOM element. The constructor resolves a key and a
 * display-name key, then fills the localized display name and description from the RunState's
 * resource bundle. When child key elements exist, the key comes from the first child whose
 * application expression holds, or else from the first child without one; otherwise it comes from
 * the element's own attributes. Every bundle lookup goes through keyToId, which turns a key into a
 * lower-case, dash-separated id. The copy constructor takes over already resolved values, so
 * subclasses can wrap an existing element without reading XML again.
 */
package com.raltarex.internal.installer.idm.ldap.def;

import com.raltarex.common.i18n.LocalizationHelper;
import com.raltarex.common.i18n.MsgKey0Arg;
import com.raltarex.internal.installer.idm.ldap.RunState;
import com.raltarex.internal.installer.idm.ldap.XPathCollections;
import com.raltarex.internal.installer.idm.ldap.def.exp.ApplicationExpression;
import com.raltarex.internal.installer.idm.ldap.def.exp.ApplicationExpressionFactory;

import internal.atlaslite.jcce.interfaces.base.HasBuildString;
import internal.atlaslite.jcce.interfaces.base.HasLoggableName;
import internal.atlaslite.jcce.util.CollectionUtil;
import internal.atlaslite.jcce.util.StringUtil;
import internal.atlaslite.jcce.xml.w3c.Namespace;
import internal.atlaslite.jcce.xml.w3c.XMLUtil;

import java.text.ParseException;
import java.util.Collection;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.w3c.dom.Element;

abstract class UiElement
	implements HasUiConditions, HasBuildString, HasLoggableName
{
	/**
	 * keyToId maps each of these characters to '-'.
	 */
	private static final String TO_BE_REPLACED = "/._"; // These characters will be replaced with "-"
	private static final String TAG_KEY = "key";
	private static final String ATTR_KEY = "key";
	protected static final String ATTR_APP = "app";
	protected static final String ATTR_READ_ONLY = "read-only";
	protected static final String ATTR_OAUTH_PROVIDER = "oauth-provider";
	private static final String ATTR_DISPLAY_NAME = "display-name";
	private static final String ATTR_DISPLAY_NAME_KEY = "display-name-key";
	private static final String ATTR_DESCRIPTION = "description";
	private static final String ATTR_DESCRIPTION_KEY = "description-key";
	private final ResourceBundle m_resourceBundle;
	private final String m_key;
	private final String m_description;
	private final String m_displayName;
	private final String m_descriptionKey;
	private final String m_displayNameKey;

	protected UiElement(final Element e, final RunState rs)
	{
		m_resourceBundle = rs.getResourceBundle();
		Collection<? extends Element> keyElements = XPathCollections.newCollection(e, TAG_KEY);
		
		String key;
		String displayNameKey;
		if (!CollectionUtil.isEmpty(keyElements))
		{
			// We have sub-elements defining keys
			String defaultKey = null;
			String defaultDisplayNameKey = null;
			String modeKey = null;
			String modeDisplayNameKey = null;
			// Every app expression is compiled, even after a mode key is found, so a malformed
			// expression anywhere throws IllegalStateException. Evaluation, however, stops once a
			// mode key is set. Children key="a" and key="b" app="X" resolve to "b" when X
			// evaluates true and to "a" otherwise.
			for (Element keyElement : keyElements)
			{
				final String value = XMLUtil.getAttributeNS(keyElement, Namespace.NULL, ATTR_KEY);

				// See if it's applicable; if there's no app attribute it's always applicable, otherwise
				// we must check for applicability
				final String appExpValue = XMLUtil
					.getAttributeNS(keyElement, Namespace.NULL, ATTR_APP);
				if (appExpValue != null)
				{
					ApplicationExpression exp;
					try
					{
						exp = ApplicationExpressionFactory.getInstance().compile(appExpValue);
					}
					catch (final ParseException ex)
					{
						throw new IllegalStateException("Invalid application expression '"
								+ appExpValue, ex);
					}
					if (modeKey == null && exp.evaluate())
					{
						// There can only be one mode key, so the first one that applies always wins
						modeKey = value;
						modeDisplayNameKey = XMLUtil.getAttributeNS(keyElement, Namespace.NULL,
								ATTR_DISPLAY_NAME_KEY);
					}
				}
				else if (defaultKey == null)
				{
					defaultKey = value;
					defaultDisplayNameKey = XMLUtil.getAttributeNS(keyElement, Namespace.NULL,
							ATTR_DISPLAY_NAME_KEY);
				}
			}
			// A matching app key wins over the default. If neither exists, the key stays null and
			// the check below throws.
			if (modeKey != null)
			{
				key = modeKey;
				displayNameKey = modeDisplayNameKey;
			}
			else
			{
				key = defaultKey;
				displayNameKey = defaultDisplayNameKey;
			}
		}
		else
		{
			// DOM getAttribute returns an empty string for a missing attribute, which the check
			// below rejects for the key.
			key = e.getAttribute(ATTR_KEY);
			displayNameKey = e.getAttribute(ATTR_DISPLAY_NAME_KEY);
		}
		
		if (!StringUtil.isDefined(key))
			throw new IllegalArgumentException("Missing key for configuration attribute definition.");
		// These keys must be assigned before the lookups below, which read them back through
		// getters.
		m_key = key;
		m_displayNameKey = !StringUtil.isDefined(displayNameKey) ? getKey() : displayNameKey;

		String attrValue = XMLUtil.getAttributeNS(e, Namespace.NULL, ATTR_DESCRIPTION_KEY);
		m_descriptionKey = !StringUtil.isDefined(attrValue) ? null : attrValue;
		final String description = XMLUtil.getAttributeNS(e, Namespace.NULL, ATTR_DESCRIPTION);
		// The fallback display name is the display-name attribute, then the description attribute,
		// then the key. It is used only when the bundle has no entry for the display-name key.
		String displayName = XMLUtil.getAttributeNS(e, Namespace.NULL, ATTR_DISPLAY_NAME);
		if (!StringUtil.isDefined(displayName))
		{
			displayName = description;
			if (!StringUtil.isDefined(displayName))
				displayName = getKey();
		}
		m_displayName = getLocalizedString(m_displayNameKey, displayName);
		m_description = getLocalizedDescription(description);
	}	

	/**
	 * Copies the already resolved and localized values, so no XML parsing or bundle lookup is
	 * repeated.
	 */
	protected UiElement(final UiElement src)
	{
		m_resourceBundle = src.getResourceBundle();
		m_key = src.getKey();
		m_description = src.getDescription();
		m_descriptionKey = src.getDescriptionKey();
		m_displayName = src.getDisplayName();
		m_displayNameKey = src.getDisplayNameKey();
	}

	protected ResourceBundle getResourceBundle() { return m_resourceBundle; }

	public final String getKey() { return m_key; }

	public String getDisplayName() { return m_displayName; }
	
	/**
	 * Localized <code>description</code> of the object configured by this instance.
	 * 
	 * @return  Localized <code>description</code> of the object configured by the 
	 *          instance.
	 */
	public String getDescription() { return m_description; }

	protected final String getDescriptionKey() { return m_descriptionKey; }

	protected String getDisplayNameKey() { return m_displayNameKey; }

	/**
	 * Lookup order is the explicit description key, or else the display-name key (or key) plus
	 * "-desc". If that id is missing from the bundle, the display-name key (or key) itself is
	 * tried, then defaultValue. For example, key "ldap.host" with no other keys tries
	 * "ldap-host-desc", then "ldap-host". A missing explicit description key falls back the same
	 * way.
	 */
	protected String getLocalizedDescription(final String defaultValue)
	{
		//
		// Try explicitly configured description key
		//
		String descKey = getDescriptionKey();
		if (!StringUtil.isDefined(descKey))
		{
			//
			// Kludge: look for "xxx-desc" in resource bundle (where "xxx"
			// is the converted display name key, or the key)
			//
			descKey = getDisplayNameKey();
			if (!StringUtil.isDefined(descKey))
				descKey = getKey();
			descKey += "-desc";
		}
		descKey = keyToId(descKey);
		String value = defaultValue;
		try 
		{ 
			value = LocalizationHelper.getString(getResourceBundle(), new MsgKey0Arg(descKey)); 
		}
		catch (final MissingResourceException e)
		{
			//
			// Fall back to the converted display name key (or the key) itself
			//
			if (StringUtil.isDefined(getDisplayNameKey()))
				descKey = getDisplayNameKey();
			else
				descKey = getKey();
			descKey = keyToId(descKey);
			try 
			{ 
				value = LocalizationHelper.getString(getResourceBundle(), new MsgKey0Arg(descKey)); 
			}
			catch (final MissingResourceException e1) { /* just use the default */}
		}
		return value;
	}
		
	/**
	 * Returns the bundle string for the converted key, or defaultValue when the bundle has none.
	 */
	protected String getLocalizedString(String key, final String defaultValue)
	{
		String value = defaultValue;
		key = keyToId(key);
		try { value = LocalizationHelper.getString(getResourceBundle(), new MsgKey0Arg(key)); }
		catch (final MissingResourceException ex) { /* just use the default */}
		return value;
	}
	
	/**
	 * "Ldap/Admin_DN.x" becomes "ldap-admin-dn-x". A null key throws NullPointerException at
	 * key.length().
	 */
	protected String keyToId(final String key)
	{
		final StringBuilder sb = new StringBuilder();
		for (int i = 0; i < key.length(); i++)
		{
			final char c = key.charAt(i);
			if (TO_BE_REPLACED.indexOf(c) >= 0)
				sb.append('-');
			else
				sb.append(Character.toLowerCase(c));
		}
		return sb.toString();
	}
	
	/**
	 * Logs name the element by its localized display name.
	 */
	@Override
	public String getLoggableName() { return getDisplayName(); }

	@Override
	public StringBuilder buildString(final StringBuilder sb, final int iLevel)
	{
		StringUtil.toStringSimpleClass(sb, this, iLevel);
		StringUtil.toString(sb, "Key", getKey(), iLevel + 1);
		StringUtil.toString(sb, "Display name", getDisplayName(), iLevel + 1);
		StringUtil.toString(sb, "Description", getDescription(), iLevel + 1);
		return sb;
	}

	@Override
	public final String toString() { return buildString(new StringBuilder(256), 0).toString(); }
}
