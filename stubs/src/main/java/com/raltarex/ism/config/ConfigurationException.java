// Stand-in for the outside library com.raltarex.ism.config: only the members this project calls, written from its callers.
package com.raltarex.ism.config;

/** A configuration store could not be read or written. */
public class ConfigurationException extends Exception {
    private static final long serialVersionUID = 1L;

    public ConfigurationException(String message, Throwable cause) {
        super(message, cause);
    }
}
