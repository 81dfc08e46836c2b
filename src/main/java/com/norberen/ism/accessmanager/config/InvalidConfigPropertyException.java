package com.norberen.ism.accessmanager.config;

import java.text.MessageFormat;

/**
 * Exception thrown if a configuration property was found to be invalid for the intended operation.
 */
public class InvalidConfigPropertyException
    extends ConfiguratorException
{
    /**
     * Doubled single quotes escape MessageFormat quoting; name "port" and value "x" give: Value of
     * property 'port' is invalid: 'x'.
     */
    private static final String MSG = "Value of property ''{0}'' is invalid: ''{1}''";

    public InvalidConfigPropertyException (String name,
                                           String value)
    {
        this(name, value, null);
    }

    public InvalidConfigPropertyException (String name,
                                           String value,
                                           Throwable cause)
    {
        super(MessageFormat.format(MSG, name, value), cause);
    }
}
