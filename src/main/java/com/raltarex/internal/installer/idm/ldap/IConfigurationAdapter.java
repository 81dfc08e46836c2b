/*
 * Presents a Config as an IConfiguration so that code written against that interface can read and
 * write installer settings. Reads go to Config.getValue and return strings, which the int and long
 * getters parse. Writes go to Config.setValue with the caller's ConfigurationType as the scope,
 * after turning the value into a string; a null value is passed through as null. Key listing
 * starts from Config.getKeys and is filtered lazily by prefix, or eagerly by obscurity level. Most
 * other members of the interface throw UnsupportedOperationException.
 */
package com.raltarex.internal.installer.idm.ldap;

import com.raltarex.ism.config.ConfigurationException;
import com.raltarex.ism.config.ConfigurationType;
import com.raltarex.ism.config.IConfiguration;
import com.raltarex.ism.config.IOfflineConfiguration;
import com.raltarex.ism.config.TypeLookupStrategy;
import com.raltarex.ism.config.provider.IConfigurationProvider;

import java.io.File;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Properties;

import org.apache.commons.configuration.AbstractConfiguration;
import org.apache.commons.configuration.Configuration;
import org.apache.commons.configuration.ConversionException;
import org.apache.commons.configuration.event.ConfigurationListener;

public class IConfigurationAdapter implements IConfiguration {

    /**
     * The wrapped Config, set once by the constructor; every delegating method reaches it through
     * getConfig() rather than this field.
     */
    private final Config m_config;

    public IConfigurationAdapter(Config config) {
        m_config = config;
    }

    /**
     * Subclasses can override this to send every read and write to a different Config, because no
     * method reads m_config directly.
     */
    protected Config getConfig() {
        return m_config;
    }

    public Configuration getBaseConfiguration(ConfigurationType type) {
        throw new UnsupportedOperationException();
    }

    /**
     * Returns the same String that getString does, so the Object result is either a String or
     * null.
     */
    public Object getProperty(String key) {
        return getConfig().getValue(key);
    }

    @Override
    public String getString(String key) {
        return getConfig().getValue(key);
    }

    @Override
    public String getString(String key, String defaultValue) {
        // Only a null from Config counts as missing; an empty string is returned as it is and does
        // not fall back to defaultValue.
        String value = getString(key);
        if (value == null) value = defaultValue;
        return value;
    }

    public String[] getStringArray(String key) {
        throw new UnsupportedOperationException();
    }

    /**
     * This does not append: it overwrites the key through the same setValue call as setProperty,
     * storing value.toString(), or null when value is null.
     */
    public void addProperty(ConfigurationType type, String key, Object value) throws ConfigurationException {
        if (value == null) {
            getConfig().setValue(key, null, type);
        } else {
            getConfig().setValue(key, value.toString(), type);
        }
    }

    public void clear(ConfigurationType type) throws ConfigurationException {
        throw new UnsupportedOperationException();
    }

    public void clear(ConfigurationType type, String key) throws ConfigurationException {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean containsKey(String key) {
        // Presence means a non-null value, so a key whose stored value is null reports false here.
        return getConfig().getValue(key) != null;
    }

    @Override
    public String getObscurityLevel(String key) {
        // Only the ENCRYPT encoding maps to a level string, and that string is the suffix that
        // getKeys(ConfigurationType, ObscurityLevel) skips; every other encoding gives null.
        switch (getConfig().getEncoding(key)) {
            case ENCRYPT:
                return "._attr_obscurity";
            default:
                return null;
        }
    }

    public Properties getProperties(String key) {
        throw new UnsupportedOperationException();
    }

    public boolean getBoolean(String key) {
        throw new UnsupportedOperationException();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        throw new UnsupportedOperationException();
    }

    public Boolean getBoolean(String key, Boolean defaultValue) {
        throw new UnsupportedOperationException();
    }

    public byte getByte(String key) {
        throw new UnsupportedOperationException();
    }

    public byte getByte(String key, byte defaultValue) {
        throw new UnsupportedOperationException();
    }

    public Byte getByte(String key, Byte defaultValue) {
        throw new UnsupportedOperationException();
    }

    public double getDouble(String key) {
        throw new UnsupportedOperationException();
    }

    public double getDouble(String key, double defaultValue) {
        throw new UnsupportedOperationException();
    }

    public Double getDouble(String key, Double defaultValue) {
        throw new UnsupportedOperationException();
    }

    public float getFloat(String key) {
        throw new UnsupportedOperationException();
    }

    public float getFloat(String key, float defaultValue) {
        throw new UnsupportedOperationException();
    }

    public Float getFloat(String key, Float defaultValue) {
        throw new UnsupportedOperationException();
    }

    public int getInt(String key) {
        // Passes a null default so that a missing key can be told apart from a present one: a
        // missing key throws NoSuchElementException, and a non-numeric value such as "12x" throws
        // ConversionException from getInteger.
        Integer value = getInteger(key, null);
        if (value == null) throw new NoSuchElementException('\'' + key + "' doesn't map to an existing object");
        return value.intValue();
    }

    @Override
    public int getInt(String key, int defaultValue) {
        // defaultValue covers only a missing key; a value that is present but malformed still
        // throws ConversionException.
        Integer value = getInteger(key, null);
        if (value == null) return defaultValue;
        return value.intValue();
    }

    /**
     * Integer.parseInt accepts an optional sign and digits only, so " 42" (leading space) or
     * "3000000000" (above the int range) fails and is rethrown as ConversionException with the
     * cause attached.
     */
    public Integer getInteger(String key, Integer defaultValue) {
        String value = getString(key);
        if (value == null) return defaultValue;
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            throw new ConversionException('\'' + key + "' doesn't map to an Integer object", e);
        }
    }

    public long getLong(String key) {
        // Same contract as getInt: a missing key throws NoSuchElementException and a bad value
        // throws ConversionException.
        Long value = getLong(key, null);
        if (value == null) throw new NoSuchElementException('\'' + key + "' doesn't map to an existing object");
        return value.longValue();
    }

    public long getLong(String key, long defaultValue) {
        // defaultValue applies only when the key is missing; a malformed value is never replaced
        // by it.
        Long value = getLong(key, null);
        if (value == null) return defaultValue;
        return value.longValue();
    }

    /**
     * Long.parseLong has the same strict syntax as the int path, so "1.5" or "10L" throws
     * ConversionException.
     */
    public Long getLong(String key, Long defaultValue) {
        String value = getString(key);
        if (value == null) return defaultValue;
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            throw new ConversionException('\'' + key + "' doesn't map to an Long object", e);
        }
    }

    public short getShort(String key) {
        throw new UnsupportedOperationException();
    }

    public short getShort(String key, short defaultValue) {
        throw new UnsupportedOperationException();
    }

    public Short getShort(String key, Short defaultValue) {
        throw new UnsupportedOperationException();
    }

    public BigDecimal getBigDecimal(String key) {
        throw new UnsupportedOperationException();
    }

    public BigDecimal getBigDecimal(String key, BigDecimal defaultValue) {
        throw new UnsupportedOperationException();
    }

    public BigInteger getBigInteger(String key) {
        throw new UnsupportedOperationException();
    }

    public BigInteger getBigInteger(String key, BigInteger defaultValue) {
        throw new UnsupportedOperationException();
    }

    public List<Object> getList(String key) {
        throw new UnsupportedOperationException();
    }

    public List<Object> getList(String key, List<Object> defaultValue) {
        throw new UnsupportedOperationException();
    }

    public boolean isEmpty() {
        return getConfig().isEmpty();
    }

    public int getCountOfTypes() {
        throw new UnsupportedOperationException();
    }

    @Override
    public String[] getConfigTypes() {
        throw new UnsupportedOperationException();
    }

    @Override
    public IOfflineConfiguration generateOfflineCopy(ConfigurationType type) throws ConfigurationException {
        throw new UnsupportedOperationException();
    }

    public void copy(ConfigurationType type, IConfiguration srcConfig) {
        throw new UnsupportedOperationException();
    }

    public void copy(ConfigurationType type, IConfiguration srcConfig, boolean useUtil) {
        throw new UnsupportedOperationException();
    }

    public void addConfigurationListener(ConfigurationType type, ConfigurationListener listener) throws ConfigurationException {
        throw new UnsupportedOperationException();
    }

    public boolean removeConfigurationListener(ConfigurationType type, ConfigurationListener listener) throws ConfigurationException {
        throw new UnsupportedOperationException();
    }

    public IConfiguration addConfiguration(IConfigurationProvider provider) throws ConfigurationException {
        throw new UnsupportedOperationException();
    }

    @Override
    public IConfiguration addConfiguration(ConfigurationType type, IConfigurationProvider provider) throws ConfigurationException {
        throw new UnsupportedOperationException();
    }

    public IConfiguration addConfiguration(ConfigurationType type, AbstractConfiguration config) throws ConfigurationException {
        throw new UnsupportedOperationException();
    }

    public void setTypeLookupStrategy(ConfigurationType type, TypeLookupStrategy lookupStrategy) throws ConfigurationException {
        throw new UnsupportedOperationException();
    }

    @Override
    public ConfigurationType getConfigType(String key) {
        // The scope is whatever Config records for the key.
        return getConfig().getScope(key);
    }

    public ConfigurationType[] getConfigTypes(String key) {
        // Always returns a one-element array, and that element is null when getConfigType returns
        // null.
        return new ConfigurationType[] { getConfigType(key) };
    }

    public void backup(ConfigurationType type, File backupFile) throws ConfigurationException {
        throw new UnsupportedOperationException();
    }

    public void backupToConfig(ConfigurationType type, String prefix, AbstractConfiguration config)
            throws ConfigurationException {
        throw new UnsupportedOperationException();
    }

    public void exportSql(ConfigurationType type, File outputFile) throws ConfigurationException {
        throw new UnsupportedOperationException();
    }

    public Map<String, List<Object>> toMap(ConfigurationType type) {
        throw new UnsupportedOperationException();
    }

    public void stopPolling() {
        throw new UnsupportedOperationException();
    }

    public Iterator<String> getKeys(String prefix) {
        return keys(prefix).iterator();
    }

    public Iterator<String> getKeys() {
        return keys().iterator();
    }

    /**
     * Each call to iterator() starts a new pass over keys(), so the Iterable can be walked more
     * than once. With stored keys a.x, b.y, a.z and prefix "a.", it yields a.x and then a.z.
     */
    @Override
    public Iterable<String> keys(final String prefix) {
        return new Iterable<String>() {
            @Override
            public Iterator<String> iterator() {
                return new Iterator<String>() {

                    private final Iterator<String> m_keys = IConfigurationAdapter.this.keys().iterator();
                    // Holds the next matching key that hasNext has found and next has not yet
                    // returned; null means nothing is buffered.
                    private String m_current = null;

                    @Override
                    public boolean hasNext() {
                        // Moves forward until a key starts with the prefix, dropping null keys and
                        // keys that do not match; once a match is buffered, repeated hasNext calls
                        // do not move forward again.
                        while ((m_current == null) && m_keys.hasNext()) {
                            m_current = m_keys.next();
                            if ((m_current != null) && !m_current.startsWith(prefix)) {
                                m_current = null;
                            }
                        }
                        return m_current != null;
                    }

                    @Override
                    public String next() {
                        // Returns the buffered key and clears the buffer, so callers must call
                        // hasNext before every next: a second next in a row returns null.
                        String value = m_current;
                        m_current = null;
                        return value;
                    }
                };
            }
        };
    }

    @Override
    public Iterable<String> keys() {
        return getConfig().getKeys();
    }

    public char[] getPassword(String key) {
        throw new UnsupportedOperationException();
    }

    public void setPassword(ConfigurationType type, String key, char[] password) throws ConfigurationException {
        throw new UnsupportedOperationException();
    }

    public ObscurityLevel getObscurity(String key) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void addProperty(ConfigurationType type, ObscurityLevel obscurity, String key, Object value) throws ConfigurationException {
        // A null value clears the key and ignores obscurity. Otherwise a null obscurity is stored
        // as ObscurityLevel.NONE.
        if (value == null) {
            getConfig().setValue(key, null, type);
        } else {
            if (obscurity == null) obscurity = ObscurityLevel.NONE;
            getConfig().setValue(key, value.toString(), type, obscurity, false);
        }
    }

    @Override
    public void setProperty(ConfigurationType type, String key, Object value) throws ConfigurationException {
        // Behaves the same as addProperty(type, key, value): the value is replaced, never added
        // to.
        if (value == null) {
            getConfig().setValue(key, null, type);
        } else {
            getConfig().setValue(key, value.toString(), type);
        }
    }

    @Override
    public void clearProperty(ConfigurationType type, String key) throws ConfigurationException {
        // Clearing is done by storing null at the given scope.
        getConfig().setValue(key, null, type);
    }

    public Iterator<String> getKeys(ObscurityLevel level) {
        // Passes a null configuration type to the two-argument form.
        return getKeys(null, level);
    }

    public Iterator<String> getKeys(ConfigurationType configType, ObscurityLevel level) {
        // A null level returns an empty iterator rather than matching keys that have no level.
        if (level == null) return Collections.<String> emptyList().iterator();
        // Builds a complete list before returning, so the iterator shows the keys as they were at
        // the time of the call, not later changes.
        List<String> keys = new ArrayList<String>();
        for (String key : keys()) {
            // Skips keys that end with the suffix getObscurityLevel reports, so they are never
            // compared as ordinary keys.
            if (key.endsWith("._attr_obscurity")) continue;
            ObscurityLevel keyLevel = getObscurity(key);
            if (keyLevel.equals(level)) {
                keys.add(key);
            }
        }
        return keys.iterator();
    }

    public Iterable<String> keys(final ObscurityLevel level) {
        // Calls getKeys again each time iterator() is called, so each walk builds a new list.
        return new Iterable<String>() {
            @Override
            public Iterator<String> iterator() {
                return getKeys(level);
            }
        };
    }

    public Iterable<String> keys(final ConfigurationType configType, final ObscurityLevel level) {
        // Same as the single-level form, with the configuration type passed along to getKeys on
        // each iterator() call.
        return new Iterable<String>() {
            @Override
            public Iterator<String> iterator() {
                return getKeys(configType, level);
            }
        };
    }
}
