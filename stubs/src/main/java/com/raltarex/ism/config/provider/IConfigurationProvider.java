// Stand-in for the outside library com.raltarex.ism.config.provider: only the members this project calls, written from its callers.
package com.raltarex.ism.config.provider;

import com.raltarex.ism.config.ConfigurationException;

import org.apache.commons.configuration.AbstractConfiguration;

/** The lasting store behind one scope of a configuration. */
public interface IConfigurationProvider {

    /** The store, holding values as stored (list delimiter parsing off). */
    AbstractConfiguration getConfiguration() throws ConfigurationException;

    /** Makes the changes made to the store lasting. */
    void save() throws ConfigurationException;
}
