package com.norberen.ism.accessmanager.config;

import java.text.MessageFormat;

/**
 * Exception thrown if a configuration property is expected to be defined but is undefined.
 */
public class MissingConfigPropertyException
    extends ConfiguratorException
{
    /**
     * Doubled single quotes escape MessageFormat quoting; name "host" gives: Missing value for
     * property 'host'.
     */
    private static final String MSG = "Missing value for property ''{0}''";

    public MissingConfigPropertyException (String name)
    {
        this(name, null);
    }

    public MissingConfigPropertyException (String name,
                                           Throwable cause)
    {
        super(MessageFormat.format(MSG, name), cause);
    }
}
