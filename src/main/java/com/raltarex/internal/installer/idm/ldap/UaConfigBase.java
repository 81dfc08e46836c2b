package com.raltarex.internal.installer.idm.ldap;

import com.raltarex.ism.config.ConfigurationType;
import com.raltarex.ism.config.IConfiguration;
import com.raltarex.logging.ILogger;
import com.syrorio.fw.directory.api.EbiDirectoryConstants;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * Abstract base class for caching sets of IDM configuration data. This implementation
 * adds support for property adapters to the <code>Config</code> interface.
 */
public abstract class UaConfigBase implements Config, EbiDirectoryConstants
{
	private final RunState m_runState;
	private final List<PropertyAdapter> m_adapters;
	private Config m_reportingLocales = null;
	private boolean m_dirty = false;

	/**
	 * Adapters are copied into a private list, and a null collection gives no adapters. List order
	 * matters, because initialize, fixup and commit all run from the last adapter to the first.
	 */
	protected UaConfigBase(final RunState runState, final Collection<? extends PropertyAdapter> adapters)
	{
		m_runState = runState;
		m_adapters = new ArrayList<>();
		if (adapters != null)
			m_adapters.addAll(adapters);
	}

	/**
	 * Method called by implementations post construction (and field
	 * initialization) to call adapter initialize and fixup methods.
	 */
	protected void initializeAdapters()
	{
        // Setup the adapters in REVERSE order.
        ListIterator<PropertyAdapter> it;
        // Every adapter's initialize runs before any adapter's fixup, so a fixup can rely on all
        // adapters having been initialized. Adapters read and write through this config, so it
        // must be able to store values when this is called.
        it = m_adapters.listIterator(m_adapters.size());
        while(it.hasPrevious())
        {
        	it.previous().initialize(this);
        }
        it = m_adapters.listIterator(m_adapters.size());
        while(it.hasPrevious())
        {
        	it.previous().fixup(this);
        }
	}

	protected RunState getRunState()
	{
		return m_runState;
	}

	protected ILogger getLogger()
	{
		return getRunState().getLogger();
	}

	/**
	 * Returns the (cached) config of reporting locales.
	 * @return DelimitedSubConfig representing a config of reporting locales
	 */
	protected Config getReportingLocales()
	{
		// Built lazily from the raw stored value. getValueInternal is used because getValue on
		// this key would call back into this method. The cache lives until setValue on the key or
		// clear() drops it.
		if(m_reportingLocales == null)
		{
			m_reportingLocales = new DelimitedSubConfig(getValueInternal("com.novell.idm.rpt.core.locale.SupportedLocales"));
		}
		return m_reportingLocales;
	}

	/**
	 * Add to the dirty state, if it is not already set.
	 * 
	 * @param dirty
	 *            additional dirty state
	 */
	protected void addDirty(boolean dirty)
	{
		// The OR keeps the flag sticky: this can set dirty but never clear it.
		m_dirty |= dirty;
	}

	/**
	 * Check the new value against the existing value to set the dirty state if
	 * the values differ.
	 * 
	 * @param key
	 *            the key that is dirty
	 * @param value
	 *            the value to check for a new dirty state
	 * @param scope
	 *            the new scope
	 * @param encoding the encoding for the value.
	 */
	protected void addDirty(String key, String value, ConfigurationType scope, final IConfiguration.ObscurityLevel encoding)
	{
		// Once dirty, no further comparisons are needed.
		if (!isDirty())
		{
			// getValue is used, so for the locales key the comparison is against the cached
			// sub-config's text.
			final String currentValue = getValue(key);
			if (currentValue != null)
			{
				addDirty(value == null || !currentValue.equals(value));
			}
			else
			{
				addDirty(value != null);
			}
			// Scope and encoding are compared only when a value exists and is unchanged; a change
			// to or from null is already settled by the value check.
			if (!isDirty() && currentValue != null)
			{
				ConfigurationType currentScope = getScope(key);
				// Exp check for node equality.
				addDirty(currentScope != scope);
				// exp check for encoding equality
				final IConfiguration.ObscurityLevel currentEncoding = getEncoding(key);
				addDirty(currentEncoding != encoding);
			}
		}
	}

	/**
	 * Sets the specified value in memory while managing the dirty state of this
	 * configuration.
	 * 
	 * @param key
	 *            property name
	 * @param value
	 *            property value
	 * @param scope the scope for the externalized value.
	 */
	protected void setValueInternal(String key, String value, ConfigurationType scope)
	{
		// Only the value is compared here, so a scope change alone does not mark this config
		// dirty. The value is stored unobscured and not renewable.
		if (!m_dirty)
		{
			String currentValue = getValue(key);
			if (currentValue != null)
			{
				m_dirty = (value == null || !currentValue.equals(value));
			}
			else
			{
				m_dirty = (value != null);
			}
		}
		setValueInternal(key, value, scope, IConfiguration.ObscurityLevel.NONE, false);
	}

	/**
	 * Returns the keys for the properties held in the cache.
	 * 
	 * @return the keys that may be queried for
	 */
	@Override
	abstract public Iterable<String> getKeys();
	
	/**
	 * Returns the default scope for this config.
	 * @return the default scope for this config.
	 */
	abstract protected ConfigurationType getDefaultScope();

    /**
     * Retrieves the specified value in memory.
     * 
     * @param key property name
     * @return property value
     */
    protected abstract String getValueInternal (String key);

    /**
     * Sets the specified value in memory.
     *
     * @param key property name
     * @param value property value
     * @param scope the scope for the externalized value.
     * @param encoding the encoding for the value.
     * @param renewable whether the key must be renewed for externalization.
     */
    protected abstract void setValueInternal(String key, String value, ConfigurationType scope, IConfiguration.ObscurityLevel encoding,
            boolean renewable);

    /**
     * Process any post-commit procedures.
     *                    
     * @throws IOException if an adapter fails to commit
     */
	protected void commitAdapters() throws IOException
	{
        // Commit the adapters in REVERSE order.
        ListIterator<PropertyAdapter> it;
        // Same reverse order as initialization. An IOException from one adapter stops the
        // remaining adapters from committing.
        it = m_adapters.listIterator(m_adapters.size());
        while(it.hasPrevious())
        {
        	it.previous().commit(this);
        }
	}


	/**
	 * Removes all values from this configuration.
	 */
	@Override
	public void clear()
	{
		// Marks dirty only when something was present, and drops the locales cache; the stored
		// values themselves are not removed in this method.
		addDirty(!isEmpty());
		m_reportingLocales = null;
	}

	/**
	 * Identifies if the configuration has marked as dirty.
	 */
	@Override
	public boolean isDirty()
	{
		// Edits made through the cached locales sub-config also count as changes.
		return m_dirty || (m_reportingLocales != null && m_reportingLocales.isDirty());
	}

    /**
     * Uses the properties of the specified parameter to initialize/replace the current configuration.
     *
     * @param src properties to use
     */
    @Override
	public void set(Config src)
    {
    	for(Map.Entry<String, String> entry : src.getEntries())
    	{
    		// Values keep the source's scope and encoding and are marked renewable. This path
    		// skips the value comparison done by the three-argument setValueInternal.
    		setValueInternal(entry.getKey(), entry.getValue(), src.getScope(entry.getKey()), src.getEncoding(entry.getKey()), true);
    	}
    	// Sub-configs are applied after the plain entries, so the locales sub-config's text
    	// replaces any raw entry with that key.
    	for(Map.Entry<String, Config> subConfig : src.getSubConfigs())
    	{
    		setSubConfig(subConfig.getKey(), subConfig.getValue());
    	}
    }

	/**
     * {@inheritDoc}
     */
	@Override
	public String getValue(String key)
	{
		// Returns the sub-config's text rather than the raw stored string, so edits made through
		// getSubConfig are visible here.
		if(key != null && "com.novell.idm.rpt.core.locale.SupportedLocales".equals(key))
		{
			// Special handling of delimited locale configs.
			return getReportingLocales().toString();
		}

		return getValueInternal(key);
	}

	/**
     * {@inheritDoc}
     */
	@Override
	public void setValue(String key, String value, ConfigurationType scope)
	{
		setValueInternal(key, value, scope);
		// Reset after storing so that the next read re-parses the new value instead of returning
		// stale cached locales.
		if(key != null && "com.novell.idm.rpt.core.locale.SupportedLocales".equals(key))
		{
			// Special handling of delimited locale configs.
			m_reportingLocales = null;
		}

	}

	/**
     * {@inheritDoc}
     */
	@Override
	public void setValue(String key, String value, ConfigurationType scope, final IConfiguration.ObscurityLevel encoding,
            boolean renewable)
	{
		setValueInternal(key, value, scope, encoding, renewable);
		if(key != null && "com.novell.idm.rpt.core.locale.SupportedLocales".equals(key))
		{
			// Special handling of delimited locale configs.
			m_reportingLocales = null;
		}
	}

	/**
     * {@inheritDoc}
     */
	@Override
	public Config getSubConfig(String key)
	{
		if(key != null && key.equals("com.novell.idm.rpt.core.locale.SupportedLocales"))
		{
			return getReportingLocales();
		}
		// Only the locales key has a sub-config.
		return null;
	}

    /**
     * {@inheritDoc}
     */
	@Override
	public Iterable<Map.Entry<String, Config>> getSubConfigs()
	{
		Map<String, Config> subConfigs = new HashMap<String, Config>();
		// Always exactly one entry; building it creates the locales cache if needed.
		subConfigs.put("com.novell.idm.rpt.core.locale.SupportedLocales", getSubConfig("com.novell.idm.rpt.core.locale.SupportedLocales"));
		return Collections.unmodifiableMap(subConfigs).entrySet();
	}

    /**
     * {@inheritDoc}
     */
	@Override
	public void setSubConfig(String key, Config value)
	{
		if("com.novell.idm.rpt.core.locale.SupportedLocales".equals(key))
		{
			// Other keys are silently ignored. The locales value is always stored with GLOBAL
			// scope.
			setValue("com.novell.idm.rpt.core.locale.SupportedLocales", value.toString(), ConfigurationType.GLOBAL);
		}
	}

	/**
     * {@inheritDoc}
     */
	@Override
	public Iterable<Map.Entry<String, String>> getEntries()
	{
		return new Iterable<Map.Entry<String, String>>()
		{
			@Override
			public Iterator<Map.Entry<String, String>> iterator()
			{
				return new Iterator<Map.Entry<String, String>>()
				{
					private final Iterator<Map.Entry<String, String>> m_baseIt = getPrivateEntries().iterator();
					private Map.Entry<String, String> m_value = null;

					@Override
					public boolean hasNext()
					{
						// One-entry look-ahead: hasNext fetches and holds the next entry, so
						// repeated hasNext calls do not skip entries.
						if(m_value == null && m_baseIt.hasNext())
						{
							m_value = m_baseIt.next();
						}
						return m_value != null;
					}

					@Override
					public Map.Entry<String, String> next()
					{
						if(m_value != null)
						{
							Map.Entry<String, String> temp = m_value;
							m_value = null;
							return temp;
						}
						throw new NoSuchElementException();
					}

					@Override
					public void remove()
					{
						// A held look-ahead entry means the base iterator has already moved past
						// the last returned entry, so removing now would remove the wrong one.
						if(m_value != null)
						{
							throw new IllegalStateException();
						}
						m_baseIt.remove();
					}
				};
			}
		};
	}

	/**
	 * Returns the raw entries for the configuration without the reporting locales sub-config.  
	 * @return an iterable set of entries.
	 */
	private Iterable<Map.Entry<String, String>> getPrivateEntries()
	{
		return new Iterable<Map.Entry<String, String>>()
		{
			@Override
			public Iterator<Map.Entry<String, String>> iterator()
			{
				return new Iterator<Map.Entry<String, String>>()
				{
					private final Iterator<? extends String> m_keysIt = getKeys().iterator();
					private String m_lastKey = null;
					@Override
					public boolean hasNext()
					{
						return m_keysIt.hasNext();
					}

					@Override
					public Map.Entry<String, String> next()
					{
						m_lastKey = m_keysIt.next();
						return new Map.Entry<String, String>()
						{
							// Copied per entry so that later next() calls do not change the key of
							// entries already returned.
							private final String m_key = m_lastKey;
							@Override
							public String getKey()
							{
								return m_key;
							}

							@Override
							public String getValue()
							{
								// Read on every call, so the entry reflects later changes rather
								// than a snapshot.
								return getValueInternal(m_key);
							}

							@Override
							public String setValue(String value)
							{
								String oldValue = getValueInternal(m_key);
								// Goes through the dirty-tracking setter with a null scope.
								setValueInternal(m_key, value, null);
								return oldValue;
							}

							@Override
							public String toString()
							{
								return m_key + ": " + getValueInternal(m_key);
							}
						};
					}

					@Override
					public void remove()
					{
						// Removes the key from the key iterator and nulls its value, then marks
						// the config dirty unconditionally.
						m_keysIt.remove();
						setValueInternal(m_lastKey, null, null);
						m_dirty = true;
					}
				};
			}
		};
	}
}
