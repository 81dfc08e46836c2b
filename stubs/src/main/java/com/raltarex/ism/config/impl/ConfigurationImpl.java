// Stand-in for the outside library com.raltarex.ism.config.impl: only the members this project calls, written from its callers.
package com.raltarex.ism.config.impl;

import com.raltarex.ism.config.CombinerType;
import com.raltarex.ism.config.ConfigurationException;
import com.raltarex.ism.config.ConfigurationType;
import com.raltarex.ism.config.IConfiguration;
import com.raltarex.ism.config.IOfflineConfiguration;
import com.raltarex.ism.config.provider.IConfigurationProvider;
import com.raltarex.ism.obfuscate.CryptoUtils;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collection;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.apache.commons.configuration.AbstractConfiguration;
import org.apache.commons.configuration.BaseConfiguration;
import org.apache.commons.configuration.ConversionException;

/**
 * Union of one commons-configuration store per scope; a key is looked up in NODE, then GLOBAL.
 * A store keeps values as stored (PLAIN Base64-encoded, ENCRYPT enciphered by CryptoUtils) and the
 * level of a key under "key._attr_obscurity" (absent means NONE). Writes are made lasting at once.
 */
public class ConfigurationImpl implements IConfiguration {

    private static final String OBSCURITY = "._attr_obscurity";

    final Map<ConfigurationType, AbstractConfiguration> m_stores = new EnumMap<>(ConfigurationType.class);
    private final Map<ConfigurationType, IConfigurationProvider> m_providers = new EnumMap<>(ConfigurationType.class);

    /** UNION, the only combiner, offers the keys of all scopes. */
    public ConfigurationImpl(CombinerType combiner) {
    }

    @Override
    public IConfiguration addConfiguration(ConfigurationType type, IConfigurationProvider provider) throws ConfigurationException {
        m_stores.put(type, provider.getConfiguration());
        m_providers.put(type, provider);
        return this;
    }

    private AbstractConfiguration storeOf(String key) {
        for (AbstractConfiguration store : m_stores.values()) {
            if (store.containsKey(key)) return store;
        }
        return null;
    }

    /** A scope held here; null means the first one. */
    private ConfigurationType scope(ConfigurationType type) throws ConfigurationException {
        if (type == null && !m_stores.isEmpty()) type = m_stores.keySet().iterator().next();
        if (!m_stores.containsKey(type)) throw new ConfigurationException("No configuration for scope " + type, null);
        return type;
    }

    AbstractConfiguration store(ConfigurationType type) throws ConfigurationException {
        return m_stores.get(scope(type));
    }

    void persist(ConfigurationType type) throws ConfigurationException {
        IConfigurationProvider provider = m_providers.get(type);
        if (provider != null) provider.save();
    }

    private static ObscurityLevel level(AbstractConfiguration store, String key) {
        Object marker = (store == null) ? null : store.getProperty(key + OBSCURITY);
        return (marker == null) ? ObscurityLevel.NONE : ObscurityLevel.valueOf(String.valueOf(marker));
    }

    private static List<String> stored(AbstractConfiguration store, String key) {
        List<String> values = new ArrayList<>();
        Object raw = store.getProperty(key);
        if (raw instanceof Collection) {
            for (Object o : (Collection<?>) raw) values.add(String.valueOf(o));
        } else if (raw != null) {
            values.add(String.valueOf(raw));
        }
        return values;
    }

    private static String decode(ObscurityLevel level, String value) {
        switch (level) {
            case PLAIN: return new String(Base64.getDecoder().decode(value), StandardCharsets.UTF_8);
            case ENCRYPT: return new String(CryptoUtils.decipher(value), StandardCharsets.UTF_8);
            default: return value;
        }
    }

    private static String encode(ObscurityLevel level, String value) {
        byte[] octets = value.getBytes(StandardCharsets.UTF_8);
        switch (level) {
            case PLAIN: return Base64.getEncoder().encodeToString(octets);
            case ENCRYPT: return CryptoUtils.encipher(octets);
            default: return value;
        }
    }

    /** An array or collection becomes one stored value per element. */
    private static Object encodeAll(ObscurityLevel level, Object value) {
        if (value instanceof Object[]) value = Arrays.asList((Object[]) value);
        if (!(value instanceof Collection)) return encode(level, String.valueOf(value));
        List<String> values = new ArrayList<>();
        for (Object o : (Collection<?>) value) values.add(encode(level, String.valueOf(o)));
        return values;
    }

    @Override
    public String getString(String key) {
        String[] values = getStringArray(key);
        return (values.length == 0) ? null : interpolate(values[0], 0);
    }

    /**
     * As commons-configuration's getString: each "${other.key}" is replaced by that key's value
     * (itself interpolated); a variable naming no key is left as it is.
     */
    private String interpolate(String value, int depth) {
        int start = value.indexOf("${");
        if (start < 0 || depth > 16) return value;
        StringBuilder sb = new StringBuilder();
        int from = 0;
        while (start >= 0) {
            int end = value.indexOf('}', start + 2);
            if (end < 0) break;
            String[] ref = getStringArray(value.substring(start + 2, end));
            sb.append(value, from, start).append(ref.length > 0 ? interpolate(ref[0], depth + 1) : value.substring(start, end + 1));
            from = end + 1;
            start = value.indexOf("${", from);
        }
        return sb.append(value.substring(from)).toString();
    }

    @Override
    public String getString(String key, String defaultValue) {
        String value = getString(key);
        return (value == null) ? defaultValue : value;
    }

    @Override
    public String[] getStringArray(String key) {
        AbstractConfiguration store = storeOf(key);
        if (store == null) return new String[0];
        ObscurityLevel level = level(store, key);
        List<String> values = stored(store, key);
        for (int i = 0; i < values.size(); i++) values.set(i, decode(level, values.get(i)));
        return values.toArray(new String[0]);
    }

    @Override
    public int getInt(String key, int defaultValue) {
        String value = getString(key);
        if (value == null) return defaultValue;
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            throw new ConversionException('\'' + key + "' doesn't map to an Integer object", e);
        }
    }

    @Override
    public boolean containsKey(String key) {
        return storeOf(key) != null;
    }

    @Override
    public String getObscurityLevel(String key) {
        return level(storeOf(key), key).name();
    }

    @Override
    public String[] getConfigTypes() {
        List<String> names = new ArrayList<>();
        for (ConfigurationType type : m_stores.keySet()) names.add(type.name());
        return names.toArray(new String[0]);
    }

    @Override
    public ConfigurationType getConfigType(String key) {
        for (Map.Entry<ConfigurationType, AbstractConfiguration> e : m_stores.entrySet()) {
            if (e.getValue().containsKey(key)) return e.getKey();
        }
        return null;
    }

    @Override
    public Iterable<String> keys() {
        return keys("");
    }

    @Override
    public Iterable<String> keys(String prefix) {
        Set<String> keys = new LinkedHashSet<>();
        for (AbstractConfiguration store : m_stores.values()) {
            for (Iterator<String> i = store.getKeys(); i.hasNext();) {
                String key = i.next();
                if (key.startsWith(prefix) && !key.endsWith(OBSCURITY)) keys.add(key);
            }
        }
        return keys;
    }

    @Override
    public IOfflineConfiguration generateOfflineCopy(ConfigurationType type) throws ConfigurationException {
        return new Offline(this, type);
    }

    @Override
    public void addProperty(ConfigurationType type, ObscurityLevel obscurity, String key, Object value) throws ConfigurationException {
        type = scope(type);
        AbstractConfiguration store = m_stores.get(type);
        if (obscurity == null) obscurity = ObscurityLevel.NONE;
        store.setProperty(key, encodeAll(obscurity, value));
        if (obscurity == ObscurityLevel.NONE) {
            store.clearProperty(key + OBSCURITY);
        } else {
            store.setProperty(key + OBSCURITY, obscurity.name());
        }
        persist(type);
    }

    @Override
    public void setProperty(ConfigurationType type, String key, Object value) throws ConfigurationException {
        addProperty(type, level(store(type), key), key, value);
    }

    @Override
    public void clearProperty(ConfigurationType type, String key) throws ConfigurationException {
        type = scope(type);
        AbstractConfiguration store = m_stores.get(type);
        store.clearProperty(key);
        store.clearProperty(key + OBSCURITY);
        persist(type);
    }

    /** Makes target hold exactly the stored values of source, touching only the keys that differ. */
    static void sync(AbstractConfiguration target, AbstractConfiguration source) {
        List<String> old = new ArrayList<>();
        target.getKeys().forEachRemaining(old::add);
        for (String key : old) {
            if (!source.containsKey(key)) target.clearProperty(key);
        }
        for (Iterator<String> i = source.getKeys(); i.hasNext();) {
            String key = i.next();
            List<String> values = stored(source, key);
            if (!Objects.equals(values, stored(target, key))) target.setProperty(key, values);
        }
    }

    /** The editable copy: one in-memory store per scope, written back to the source by save(). */
    private static final class Offline extends ConfigurationImpl implements IOfflineConfiguration {

        private final ConfigurationImpl m_source;

        Offline(ConfigurationImpl source, ConfigurationType type) throws ConfigurationException {
            super(CombinerType.UNION);
            m_source = source;
            for (ConfigurationType t : source.m_stores.keySet()) {
                if (type == null || type == t) {
                    BaseConfiguration store = new BaseConfiguration();
                    store.setDelimiterParsingDisabled(true);
                    m_stores.put(t, store);
                }
            }
            if (m_stores.isEmpty()) throw new ConfigurationException("No configuration for scope " + type, null);
            cancel();
        }

        @Override
        public void save() throws ConfigurationException {
            for (Map.Entry<ConfigurationType, AbstractConfiguration> e : m_stores.entrySet()) {
                sync(m_source.store(e.getKey()), e.getValue());
                m_source.persist(e.getKey());
            }
        }

        /** Drops the edits: the copy holds the source's values again. */
        @Override
        public void cancel() throws ConfigurationException {
            for (Map.Entry<ConfigurationType, AbstractConfiguration> e : m_stores.entrySet()) {
                sync(e.getValue(), m_source.store(e.getKey()));
            }
        }

        @Override
        public void clear(ConfigurationType type) throws ConfigurationException {
            for (Map.Entry<ConfigurationType, AbstractConfiguration> e : m_stores.entrySet()) {
                if (type == null || type == e.getKey()) e.getValue().clear();
            }
        }

        @Override
        public void copy(ConfigurationType type, IConfiguration src) throws ConfigurationException {
            for (String key : src.keys()) {
                ConfigurationType t = (type != null) ? type : src.getConfigType(key);
                if (!m_stores.containsKey(t)) t = null;
                addProperty(t, ObscurityLevel.valueOf(src.getObscurityLevel(key)), key, src.getStringArray(key));
            }
        }

        @Override
        public boolean isEmpty() {
            for (AbstractConfiguration store : m_stores.values()) {
                if (!store.isEmpty()) return false;
            }
            return true;
        }
    }
}
