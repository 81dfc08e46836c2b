package com.raltarex.internal.installer.idm.ldap;

import com.raltarex.internal.installer.idm.ldap.connector.LdapConnector;
import com.raltarex.ism.config.ConfigurationType;
import com.raltarex.ism.config.IConfiguration;
import com.novell.ldap.LDAPException;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * Only names in the supported set are copied by set() and cleared by clearFrom(). Keys outside the
 * set can still be stored through setValue.
 */
public abstract class DirectoryConfigBase<C extends DirectoryConfigInfo> implements Config {

	private final Collection<String> m_supportedProperties = new HashSet<>();
	
	private final C m_ldapInfo;
	private final RunState m_runState;
	private final Map<String, String> m_values;
	private boolean m_dirty;

	protected DirectoryConfigBase( final RunState rs, final C ldapInfo ) {
		m_values = new HashMap<String, String>();
		m_dirty = false;
		
		m_runState = rs;
		m_ldapInfo = ldapInfo;
		
		// Called during construction, so getPropertiesReadKey must not rely on subclass fields.
		// The marker key is itself supported, so set() and clearFrom() carry it.
		addSupportedPropertyName(getPropertiesReadKey());
	}

	protected RunState getRunState() {
		return m_runState;
	}

	protected C getLdapInfo() {
		return m_ldapInfo;
	}
	
	/**
	 * Returns a name of a property to look for to determine if any property was
	 * found.
	 */
	abstract public String getPropertiesReadKey();

	/** Returns all property names supported by this object. */
	protected Collection<? extends String> getSupportedPropertyNames() {
		return m_supportedProperties;
	}

	protected void addSupportedPropertyName(final String propertyName) {
		m_supportedProperties.add(propertyName);
	}

	protected void addSupportedPropertyNames(final Collection<? extends String> propertyNames) {
		m_supportedProperties.addAll(propertyNames);
	}

	/** Returns true if sufficient <code>Info</code> parameters have been specified. */
	protected abstract boolean canInitialize();

	/** initializes this object from an LDAP object. */
	public void initialize() throws IOException {
		// The finally block always records the marker, as "false" when reading failed or was
		// skipped. It uses putValue, so the dirty flag is left as it was.
		boolean propertiesRead = false;
		try {
			// Without enough parameters or credentials, no connection is attempted.
			if (canInitialize() && getLdapInfo().isValid()) {
				try (LdapConnector connector = getLdapInfo().newLdapConnector()) {

					// The certificate is checked only when a usable truststore is configured.
					if (getLdapInfo().isTruststoreValid()) {
						connector.checkCertificate();
					}

					propertiesRead = initialize(connector);
				} catch (LDAPException e) {
					// The LDAP error is unwrapped to its innermost cause, so the IOException
					// carries the root reason.
					Throwable cause = e;
					while (cause.getCause() != null) {
						cause = cause.getCause();
					}

					throw new IOException("Error reading configuration values from directory", cause);
				}
			}
		} finally {
			// Need to record somewhere that we found the values and what the values are.
			putValue(getPropertiesReadKey(), Boolean.toString(propertiesRead));

		}
	}

	/**
	 * Initialized this object from a specific LDAP server. Always called inside
	 * a try-with-resources statement.
	 * 
	 * @throws IOException
	 *             if there is an error during the initialization process.
	 */
	protected abstract boolean initialize(LdapConnector connector) throws IOException;

	/** Returns true if sufficient <code>Info</code> parameters have been specified. */
	protected abstract boolean canCommit();

	/** Commits this object to an <code>LdapConnector</code>. */
	protected abstract void commit(LdapConnector connector) throws IOException;

	@Override
	public void commit() throws IOException {
		// Writes only when something changed and credentials are present. Each commit opens its
		// own connection and closes it afterwards.
		if (isDirty() && getLdapInfo().isValid() && canCommit()) {
			try (LdapConnector connector = getLdapInfo().newLdapConnector()) {
				commit(connector);
			}
		}
	}

	
	@Override
	public ConfigurationType getScope(String key) {
		return ConfigurationType.GLOBAL;
	}
	
	@Override
	public IConfiguration.ObscurityLevel getEncoding( String key ) {
		return IConfiguration.ObscurityLevel.NONE;
	}
	
	@Override
	public void clear() {
		// Clearing an empty config does not mark it dirty.
		m_dirty = m_dirty || !isEmpty();
		m_values.clear();
	}

	@Override
	public boolean isEmpty() {
		return m_values.isEmpty();
	}

	@Override
	public void set(Config src) {
		// A supported key that is absent in src becomes null, which removes the local value.
		for ( String key : getSupportedPropertyNames() ) {
			setValue(key, src.getValue(key), null);
		}
	}

	/** Clears all supported properties in the given config. */
	public void clearFrom(Config src) {
		for ( String key : getSupportedPropertyNames() ) {
			src.setValue(key, null, null);
		}
	}

	@Override
	public String getValue(String key) {
		return m_values.get(key);
	}

	@Override
	public void setValue(String key, String value, ConfigurationType scope) {
		String oldValue = m_values.get(key);
		// A null value removes the key and marks dirty only if a value was there.
		if (value == null) {
			m_values.remove(key);
			m_dirty = m_dirty || (oldValue != null);
		} else {
			m_values.put(key, value);
			m_dirty = m_dirty || (oldValue == null) || !value.equals(oldValue);
		}
	}

	/** Unconditionally writes a field without checking for change. */
	protected void putValue(String key, String value) {
		// The dirty flag is not touched.
		if (value == null) {
			m_values.remove(key);
		} else {
			m_values.put(key, value);
		}
	}

	@Override
	public void setValue( String key, String value, ConfigurationType scope, IConfiguration.ObscurityLevel encoding, boolean renewable ) {
		setValue(key, value, scope);
	}

	@Override
	public Iterable<String> getKeys() {
		return Collections.unmodifiableCollection(m_values.keySet());
	}

	@Override
	public Iterable<Map.Entry<String, String>> getEntries() {
		return Collections.unmodifiableCollection(m_values.entrySet());
	}

	@Override
	public Config getSubConfig(String key) {
		return null;
	}

	@Override
	public Iterable<Map.Entry<String, Config>> getSubConfigs() {
		return Collections.emptyList();
	}

	@Override
	public void setSubConfig(String key, Config value) {
	}

	@Override
	public void abort() throws IOException {
	}

	@Override
	public boolean isDirty() {
		return m_dirty;
	}

}
