/*
 * Configuration failure raised while loading; the message-only constructor passes a null cause.
 */
package com.raltarex.internal.installer.idm.ldap;

public class ConfigLoadException extends ConfigException {
    public ConfigLoadException (String msg, Throwable cause) {
        super(msg, cause);
    }
    
    public ConfigLoadException (String msg) {
        this(msg, null);
    }
}
