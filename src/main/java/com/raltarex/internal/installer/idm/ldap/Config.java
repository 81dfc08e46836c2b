package com.raltarex.internal.installer.idm.ldap;

import com.raltarex.ism.config.ConfigurationType;
import com.raltarex.ism.config.IConfiguration;

import java.io.IOException;
import java.util.Map;

/**
 * An object with transaction semantics for a set of key/value string pairs.
 * 
 */
public interface Config
{
	/**
	 * Clear all content.
	 */
	void clear();
	
	/**
	 * @return true after a clear or without any setValue(..) calls
	 */
	boolean isEmpty();

	/**
	 * Assign all properties from the passed instance to this one. No values in the target will remain.
	 * <p>
	 * This effectively clones config.
	 * 
	 * @param config the config source
	 */
	void set(Config config);

	/**
	 * Lookup a string configuration value.
	 * 
	 * @param key the configuration key
	 * @return the string value of this key
	 */
	String getValue(String key);

	/**
	 * Assign a string configuration value. If value is null, will remove the key's value.
	 * 
	 * @param key the configuration key
	 * @param value the string value
	 * @param scope where in a list structure to persist this
	 */
	void setValue(String key, String value, ConfigurationType scope);

	/**
	 * Assign a string configuration value. If value is null, will remove the key's value.
	 * 
	 * @param key the configuration key
	 * @param value the string value
	 * @param scope where in a list structure to persist this
	 * @param obscurityLevel persist this value as human readable or obscured
	 * @param notifyEvents true when these value changes should be recorded as events and transactionally
	 * 		pushed to the distributed publishers
	 */
	void setValue(String key, String value, ConfigurationType scope,
			IConfiguration.ObscurityLevel obscurityLevel, boolean notifyEvents);

	/**
	 * @param key the configuration key
	 * @return the scope of this key
	 */
	ConfigurationType getScope(String key);

	/**
	 * @param key the configuration key
	 * @return the obscurity level; defaults to plain text if key not found
	 */
	IConfiguration.ObscurityLevel getEncoding(String key);

	/**
	 * Create an iterable collection of property names in this configuration.
	 * 
	 * @return a iterable instance
	 */
	Iterable<String> getKeys();

	/**
	 * Create an iterable collection of property entries (name + string value) in this configuration.
	 * 
	 * @return a iterable instance
	 */
	Iterable<Map.Entry<String, String>> getEntries();
	
	/**
	 * @param containerName the container name
	 * @return null or the sublcomponent with this name
	 */
	Config getSubConfig(String containerName);

	/**
	 * Assign configuration for a named subcomponent.
	 * 
	 * @param containerName the component name
	 * @param config null or the sublcomponent with this name
	 */
	void setSubConfig(String containerName, Config config);

	/**
	 * Create an iterable collection of container names and the relevant configurations in this configuration. All
	 * subcomponens share the same declared properties as the parent configuration.
	 * @return a iterable instance
	 */
	Iterable<Map.Entry<String, Config>> getSubConfigs();

	/**
	 * Atomically synchronize all set configuration values to external persistence (when necessary).
	 * @throws IOException 
	 */
	void commit() throws IOException;

	/**
	 * Revert to live content, reloading all values in an implementation-dependant fashion.
	 * @throws IOException 
	 */
	void abort() throws IOException;

	/**
	 * @return true if set* methods have added content, false after commit() or clear()
	 */
	boolean isDirty();
}
