/*
 * Text property that can be limited by a regular expression from the "pattern" attribute;
 * validation runs the base checks first, then requires the whole value to match.
 */
package com.raltarex.internal.installer.idm.ldap.def;

import com.raltarex.internal.installer.idm.ldap.Config;
import com.raltarex.internal.installer.idm.ldap.LdapConfigxRsrc;

import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.w3c.dom.Element;

public class TextDefinition extends ConfigPropertyDefinition
{
	private final Pattern m_pattern;

	TextDefinition(Element element, ConfigDefinitionFactory factory)
	{
		super(element, factory);

		String pattern = element.getAttribute("pattern");

		if (!pattern.isEmpty())
		{
			try
			{
				m_pattern = Pattern.compile(pattern);
			}
			catch (PatternSyntaxException e)
			{
				// An invalid pattern fails when the definition is built, naming the property.
				throw new IllegalArgumentException(getDisplayName() + ": invalid pattern: " + pattern);
			}
		}
		else
		{
			m_pattern = null;
		}
	}

	@Override
	public Type getType()
	{
		return Type.TEXT;
	}

	public Pattern getPattern()
	{
		return m_pattern;
	}

	@Override
	public void validateValue(Config config, String value) throws PropertyValueException
	{
		super.validateValue(config, value);

		// Null or empty values skip the pattern; matches() needs the whole value, so [0-9]+
		// rejects "12a".
		if ((value != null) && !value.isEmpty() && (getPattern() != null) && !getPattern().matcher(value).matches())
		{
			throw new PropertyValueException(this, LdapConfigxRsrc.MUST_MATCH_PATTERN, getPattern().pattern());
		}
	}
}
