// Stand-in for the outside library com.raltarex.ism.config: only the members this project calls, written from its callers.
package com.raltarex.ism.config;

import com.raltarex.ism.config.provider.IConfigurationProvider;

/** Configuration values kept in one store per scope (ConfigurationType). */
public interface IConfiguration {

    /** How a value is kept in its store: as is, Base64-encoded, or enciphered. Reads give it back clear. */
    enum ObscurityLevel { NONE, PLAIN, ENCRYPT }

    String getString(String key);

    String getString(String key, String defaultValue);

    /** All values of a key (empty when absent). */
    String[] getStringArray(String key);

    int getInt(String key, int defaultValue);

    boolean containsKey(String key);

    /** Name of the key's ObscurityLevel (NONE when absent). */
    String getObscurityLevel(String key);

    /** Names of the scopes this configuration holds. */
    String[] getConfigTypes();

    /** Scope that holds the key, or null. */
    ConfigurationType getConfigType(String key);

    Iterable<String> keys();

    Iterable<String> keys(String prefix);

    /** An editable copy of the given scope (null: all scopes), written back by save(). */
    IOfflineConfiguration generateOfflineCopy(ConfigurationType type) throws ConfigurationException;

    IConfiguration addConfiguration(ConfigurationType type, IConfigurationProvider provider) throws ConfigurationException;

    /** Sets the key's value(s) in the scope, kept at the given obscurity level. */
    void addProperty(ConfigurationType type, ObscurityLevel obscurity, String key, Object value) throws ConfigurationException;

    /** Sets the key's value(s) in the scope, keeping the key's obscurity level there. */
    void setProperty(ConfigurationType type, String key, Object value) throws ConfigurationException;

    void clearProperty(ConfigurationType type, String key) throws ConfigurationException;
}
