/*
 * Holds ordered key/value string pairs that are parsed from, and written back to, one delimited
 * string in which keys and values alternate, for example "a,1,b,2". The constructor parses the
 * string with backslash escaping and toString escapes it again. The remaining methods implement
 * Config over an in-memory map with no backing store, so commit and abort do nothing and scope and
 * encoding are fixed.
 */
package com.raltarex.internal.installer.idm.ldap;

import com.raltarex.ism.config.ConfigurationType;
import com.raltarex.ism.config.IConfiguration;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class DelimitedSubConfig implements Config {

    public static final char DEFAULT_DELIMITER = ',';

    private static final char ESCAPE = '\\';

    /**
     * Insertion order is kept so that toString writes pairs in the order they were parsed or set.
     */
    private final Map<String, String> m_values;
    private final char m_delimiter;

    /**
     * Starts false, but the constructor parses through setValue, so parsing any pair with a
     * non-null value sets it.
     */
    private boolean m_dirty;

    public DelimitedSubConfig() {
        this((String) null);
    }

    public DelimitedSubConfig(String delimitedValue) {
        this(delimitedValue, DEFAULT_DELIMITER);
    }

    public DelimitedSubConfig(String delimitedValue, char delimiter) {
        m_values = new LinkedHashMap<String, String>();
        m_dirty = false;
        m_delimiter = delimiter;
        if ( (delimitedValue != null) && !delimitedValue.isEmpty() ) {
            // Holds the pending key at index 0 and the pending value at index 1, and index counts
            // the delimiters seen since the last stored pair.
            String[] entry = new String[2];
            StringBuilder sb = new StringBuilder();
            int index = 0;
            for ( int i = 0; i < delimitedValue.length(); i++ ) {
                char c = delimitedValue.charAt(i);
                // A backslash makes the next character literal, so "b\,x,2" yields the key "b,x".
                // A backslash as the last character is kept as it is.
                if ( c == ESCAPE ) {
                    if ( (i + 1) < delimitedValue.length()) {
                        // Not the most accurate string manipulation, but it will work
                        // for now in case people want to type in delimited input
                        c = delimitedValue.charAt(++i);
                    }
                } else if ( c == getDelimiter() ) {
                    entry[index++] = sb.toString();
                    sb.setLength(0);
                    // This is the second delimiter of a pair: for "a,1,b" the pair a=1 is stored
                    // here and "b" is left pending.
                    if ( index > 1 ) {
                        setValue(entry[0], entry[1], null);
                        index = 0;
                    }
                    continue;
                }
                sb.append(c);
            }
            // The final value has no trailing delimiter, so it is stored here: "a,1,b,2" ends with
            // key b pending and "2" in sb. An empty final value, as in "a,1,b,", stores nothing
            // for b.
            if ( (sb.length() > 0) && (index == 1) ) {
                setValue(entry[0], sb.toString(), null);
            }
        }
    }

    public char getDelimiter() {
        return m_delimiter;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        boolean first = true;
        for ( Map.Entry<String, String> entry : m_values.entrySet() ) {
            // setValue can store null values, and these are left out, so such keys do not survive
            // a round trip through the string.
            if ( entry.getValue() == null ) {
                continue;
            }
            if ( !first ) {
                sb.append(getDelimiter());
            }
            sb.append(escape(entry.getKey()));
            sb.append(getDelimiter());
            sb.append(escape(entry.getValue()));
            first = false;
        }
        return sb.toString();
    }

    private CharSequence escape(final CharSequence input) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            if (   (c == getDelimiter())
                || (c == ESCAPE)  )
            {
                sb.append(ESCAPE);
            }
            sb.append(c);
        }
        return sb;
    }

    @Override
    public void clear() {
        m_values.clear();
        m_dirty = true;
    }

    @Override
    public boolean isEmpty() {
        return m_values.isEmpty();
    }

    @Override
    public void abort() throws IOException {
    }

    @Override
    public void commit() throws IOException {
    }

    @Override
    public boolean isDirty() {
        return m_dirty;
    }

    @Override
    public void set(Config src) {
        // clear marks the config dirty, and the copied entries then go straight into the map
        // without passing through setValue.
        clear();
        for ( Map.Entry<String, String> entry : src.getEntries() ) {
            m_values.put(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public String getValue(String key) {
        return m_values.get(key);
    }

    @Override
    public IConfiguration.ObscurityLevel getEncoding(String key) {
        return IConfiguration.ObscurityLevel.NONE;
    }

    @Override
    public void setValue(String key, String value, ConfigurationType scope) {
        String oldValue = m_values.get(key);
        // Null to null counts as unchanged. Only a change sets dirty, and the flag is never
        // reset here.
        boolean unchanged = (oldValue == null) && (value == null) || (oldValue != null) && (value != null) && value.equals(oldValue);
        m_dirty = m_dirty || !unchanged;
        m_values.put(key, value);
    }

    @Override
    public void setValue(String key, String value, ConfigurationType scope, IConfiguration.ObscurityLevel encoding, boolean renewable) {
        setValue(key, value, scope);
    }

    @Override
    public Iterable<String> getKeys() {
        return Collections.unmodifiableCollection(m_values.keySet());
    }

    @Override
    public Iterable<Map.Entry<String, String>> getEntries() {
        // Returns the map's own entry set, so calling Map.Entry.setValue on it changes values
        // without marking the config dirty.
        return m_values.entrySet();
    }

    @Override
    public ConfigurationType getScope(String key) {
        return ConfigurationType.NODE;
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

}
