/*
 * Checked exception for configuration failures, carrying a message and the underlying cause.
 */
package com.raltarex.internal.installer.idm.ldap;

public class ConfigException extends Exception {
    public ConfigException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
