/*
 * Marks configurator errors that arise in communication; extending ConfiguratorException lets any
 * catch of that type handle these too.
 */
package com.norberen.ism.accessmanager.config;

/**
 * Configurator communication-related exception.
 */
public class ConfiguratorCommunicationException extends ConfiguratorException {
    public ConfiguratorCommunicationException(String message) {
        super(message);
    }

    public ConfiguratorCommunicationException(String message, Throwable cause) {
        super(message, cause);
    }
}
