/*
 * Text-area property whose visible line count comes from the "lines" attribute, 20 when the
 * attribute is absent or not an integer.
 */
package com.raltarex.internal.installer.idm.ldap.def;

import org.w3c.dom.Element;

public class TextAreaDefinition extends ConfigPropertyDefinition
{
	private final int m_textAreaLines;

	TextAreaDefinition(Element element, ConfigDefinitionFactory factory)
	{
		super(element, factory);

		int value = 20;
		String lines = element.getAttribute("lines");

		if (!lines.isEmpty())
		{
			try
			{
				// Zero or negative numbers are kept as given.
				value = Integer.parseInt(lines);
			}
			catch (NumberFormatException e)
			{
			}
		}

		m_textAreaLines = value;
	}

	public int getTextAreaLineCount()
	{
		return m_textAreaLines;
	}

	@Override
	public Type getType()
	{
		return Type.TEXT_AREA;
	}
}
