/*
 * A text configuration property whose value must be a URI. The element's restriction attribute can
 * limit it to absolute or relative form. validateValue runs the inherited text checks first, then
 * parses with GenericURI and tests scheme, host and path.
 */
package com.raltarex.internal.installer.idm.ldap.def;

import com.raltarex.internal.installer.idm.ldap.Config;
import com.raltarex.internal.installer.idm.ldap.LdapConfigxRsrc;

import internal.atlaslite.jcce.uri.GenericURI;

import org.w3c.dom.Element;

public class UriDefinition
	extends TextDefinition
{
	public static enum Restriction
	{
		NONE,
		ABSOLUTE,
		RELATIVE;

		/**
		 * Matches case-insensitively; null, empty or unknown values give NONE.
		 */
		public static Restriction fromXml(final String attrValue)
		{
			if (attrValue != null)
				for (final Restriction r : values())
					if (r.name().equalsIgnoreCase(attrValue))
						return r;
			return NONE;
		}
	}

	private final Restriction m_restriction;

	UriDefinition(final Element element, final ConfigDefinitionFactory factory)
	{
		super(element, factory);
		m_restriction = Restriction.fromXml(element.getAttribute("restriction"));
	}

	@Override
	public ConfigPropertyDefinition.Type getType()
	{
		return ConfigPropertyDefinition.Type.URI;
	}

	public Restriction getRestriction()
	{
		return m_restriction;
	}

	@Override
	public void validateValue(Config config, String value) throws PropertyValueException
	{
		super.validateValue(config, value);
		// Empty or null values, and the NONE restriction, skip URI parsing entirely.
		if (value != null && !value.isEmpty() && getRestriction() != Restriction.NONE)
		{
			final GenericURI parser;
			try
			{
				parser = new GenericURI(value);
			}
			catch (IllegalArgumentException e)
			{
				throw new PropertyValueException(this, LdapConfigxRsrc.INVALID_VALUE);
			}
			switch (getRestriction())
			{
				case RELATIVE:
					// Relative means no scheme, no host, and a raw path that does not start with
					// "/".
					if (parser.getScheme() != null || parser.getHost() != null ||
							(parser.getRawPath() != null && parser.getRawPath().startsWith("/")))
					{
						throw new PropertyValueException(this, LdapConfigxRsrc.URI_NOT_RELATIVE);
					}
					break;
				case ABSOLUTE:
					// Absolute needs both a scheme and a host; the path is not checked.
					if (parser.getScheme() == null || parser.getHost() == null)
					{
						throw new PropertyValueException(this, LdapConfigxRsrc.URI_NOT_ABSOLUTE);
					}
					break;
				case NONE:
					break;
			}
		}
	}
}
