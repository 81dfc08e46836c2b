package com.norberen.ism.accessmanager.config;

/**
 * Exception thrown by a configurator if the existing data is "incompatible" with the target
 * configuration such that it would be required to delete existing data in order to apply the new
 * configuration.
 */
public class IncompatibleDataException
    extends ConfiguratorException
{
    public IncompatibleDataException (String msg)
    {
        this(msg, null);
    }

    /**
     * The cause may be null, as the one-argument constructor passes.
     */
    public IncompatibleDataException (String msg,
                                      Throwable cause)
    {
        super(msg, cause);
    }
}
