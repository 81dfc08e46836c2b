/*
 * Integer property limited to a port range. Its bounds come from the element's "min" and "max"
 * attributes, defaulting to 1 and 65535.
 */
package com.raltarex.internal.installer.idm.ldap.def;

import org.w3c.dom.Element;

public class PortDefinition extends IntegerDefinition
{
    // Minimum and maximum allowed values
    private static int PORT_MIN = 1;
    private static int PORT_MAX = 65535;

	public PortDefinition(Element element, ConfigDefinitionFactory factory)
	{
		super(element, factory, getLimit(element, "min", PORT_MIN), getLimit(element, "max", PORT_MAX));
	}

	/**
	 * An absent attribute reads as an empty string, and a non-integer such as max="abc" falls back
	 * to the default, here 65535.
	 */
	private static int getLimit(Element e, String attrName, int defaultValue)
	{
	    int result = defaultValue;

	    String value = e.getAttribute(attrName);
	    if (!value.isEmpty() )
	    {
	        try
	        {
	            result = Integer.parseInt(value);
	        }
	        catch (NumberFormatException nfe)
	        {}
	    }

	    return result;
	}

	@Override
	public Type getType()
	{
		return Type.PORT;
	}
}
