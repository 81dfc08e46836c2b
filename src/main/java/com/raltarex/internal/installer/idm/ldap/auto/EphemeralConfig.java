/*
 * Stores configuration properties in a HashMap owned by this object, so nothing is saved. commit
 * and abort do nothing, sub-configurations are neither kept nor returned, and scope, encoding and
 * persistence arguments are dropped, while getScope and getEncoding report fixed values.
 */
package com.raltarex.internal.installer.idm.ldap.auto;

import com.raltarex.internal.installer.idm.ldap.Config;
import com.raltarex.ism.config.ConfigurationType;
import com.raltarex.ism.config.IConfiguration;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * An implementation of {@link Config} that keeps its configuration settings in memory only.
 */
public class EphemeralConfig implements Config
{
    private final Map<String, String> m_properties = new HashMap<String, String>();

    @Override
    public void clear()
    {
        m_properties.clear();
    }

    @Override
    public boolean isEmpty()
    {
        return m_properties.isEmpty();
    }

    @Override
    public void set(Config src)
    {
        // Copies every entry of src over this map; keys already here but absent from src are kept,
        // and for equal keys the value from src wins.
        for (Map.Entry<? extends String, ? extends String> entry : src.getEntries())
            setValue(entry.getKey(), entry.getValue(), null);
    }

    @Override
    public String getValue(String propertyName)
    {
        return m_properties.get(propertyName);
    }

    @Override
    public void setValue(String propertyName, String value, ConfigurationType scope)
    {
        m_properties.put(propertyName, value);
    }

    @Override
    public void setValue(String propertyName, String value, ConfigurationType scope, IConfiguration.ObscurityLevel encoding, boolean persistent)
    {
        setValue(propertyName, value, scope);
    }

    @Override
    public ConfigurationType getScope(String propertyName)
    {
        return ConfigurationType.NODE;
    }

    @Override
    public IConfiguration.ObscurityLevel getEncoding(String propertyName)
    {
        return IConfiguration.ObscurityLevel.NONE;
    }

    @Override
    public Iterable<String> getKeys()
    {
        return Collections.unmodifiableCollection(m_properties.keySet());
    }

    @Override
    public Iterable<Map.Entry<String, String>> getEntries()
    {
        // Returns the live entry set, so a caller's Entry.setValue changes the stored properties.
        return m_properties.entrySet();
    }

    @Override
    public Config getSubConfig(String key)
    {
        // Sub-configurations are not supported here: this lookup always gives null, and
        // setSubConfig discards its argument.
        return null;
    }

    @Override
    public void setSubConfig(String key, Config value)
    {
    }

    @Override
    public Iterable<Map.Entry<String, Config>> getSubConfigs()
    {
        return Collections.emptyList();
    }

    @Override
    public void commit() throws IOException
    {
    }

    @Override
    public void abort() throws IOException
    {
    }

    @Override
    public boolean isDirty()
    {
        // Dirty simply means at least one property is held, since nothing is ever written out;
        // after clear() this reports false.
        return isEmpty() == false;
    }

}
