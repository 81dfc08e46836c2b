/*
 * A ConfigException subtype whose only constructor takes both a message and an underlying cause.
 */
package com.raltarex.internal.installer.idm.ldap;

@SuppressWarnings("serial")
public class ConfigStoreException extends ConfigException
{
    public ConfigStoreException(String msg, Throwable cause)
    {
        super(msg, cause);
    }
}
