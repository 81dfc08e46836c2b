// Stand-in for the outside library com.raltarex.ism.config.provider: only the members this project calls, written from its callers.
package com.raltarex.ism.config.provider;

import com.raltarex.ism.config.ConfigurationException;
import com.raltarex.uaconfig.UaConfigurationFactory;

import java.io.File;

import org.apache.commons.configuration.AbstractConfiguration;
import org.apache.commons.configuration.PropertiesConfiguration;

/** A properties file as store; created by the first save when missing. */
public class PropertiesConfiguationProvider implements IConfigurationProvider {

    private final File m_file;
    private PropertiesConfiguration m_config;

    /** The local ism-configuration.properties. */
    public PropertiesConfiguationProvider() {
        this(UaConfigurationFactory.getConfigFile().getPath());
    }

    public PropertiesConfiguationProvider(String fileName) {
        m_file = new File(fileName);
    }

    @Override
    public synchronized AbstractConfiguration getConfiguration() throws ConfigurationException {
        if (m_config == null) {
            PropertiesConfiguration config = new PropertiesConfiguration();
            config.setDelimiterParsingDisabled(true);
            config.setFile(m_file);
            try {
                if (m_file.isFile()) config.load();
            } catch (org.apache.commons.configuration.ConfigurationException e) {
                throw new ConfigurationException("Unable to read " + m_file, e);
            }
            m_config = config;
        }
        return m_config;
    }

    @Override
    public synchronized void save() throws ConfigurationException {
        try {
            if (m_config != null) m_config.save();
        } catch (org.apache.commons.configuration.ConfigurationException e) {
            throw new ConfigurationException("Unable to write " + m_file, e);
        }
    }
}
