/*
 * Checked base exception for configurator errors, carrying a message and an optional cause.
 */
package com.norberen.ism.accessmanager.config;

/**
 * Configurator exception.
 */
public class ConfiguratorException extends Exception {
    public ConfiguratorException(String msg) {
        // Passing a null cause means getCause() returns null for exceptions built from a message
        // alone.
        this(msg, null);
    }

    public ConfiguratorException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
