package com.norberen.ism.accessmanager.saml;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.norberen.ism.accessmanager.attr.AttributeMapping;
import com.norberen.ism.accessmanager.attr.AttributeSet;

import internal.atlaslite.jcce.interfaces.base.HasBuildString;
import internal.atlaslite.jcce.util.CollectionUtil;
import internal.atlaslite.jcce.util.StringUtil;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Class <code>SamlAttributeMap</code> represents an Access Manager (NAM)
 * SAML 2.0 Attribute Map.
 */
@JsonInclude(value = JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class SamlAttributeMap implements HasBuildString {

    /**
     * URI.
     */
    private String m_uri;

    /**
     * Display name.
     */
    private String m_displayName;

    /**
     * Instance identifier.
     */
    private String m_instanceId;

    /**
     * Indicates whether or not the attribute map supports the OAuth/WS-Trust protocol.
     */
    private boolean m_supportsOAuthWsTrust;

    /**
     * Attribute map entries.
     */
    private final Map<String, AttributeMapEntry> m_attributeMapEntries;

    /**
     * Constructs a <code>SamlAttributeMap</code> object.
     */
    public SamlAttributeMap() {
        // OAuth/WS-Trust support defaults to true, and a JSON document without the field keeps
        // that default. LinkedHashMap keeps entries in insertion order, which is also their
        // serialized order.
        m_supportsOAuthWsTrust = true;
        m_attributeMapEntries = new LinkedHashMap<>();
    }

    /**
     * Constructs a <code>SamlAttributeMap</code> object.
     * @param attrSet Attribute set.
     */
    public SamlAttributeMap(final AttributeSet attrSet) {
        // Calls this() first so the map and the default flag exist before the attribute set
        // overrides them.
        this();
        setDisplayName(attrSet.getDisplayName());
        setInstanceId(attrSet.getInstanceId());
        setSupportsOAuthWsTrust(attrSet.isSupportsOAuth());
        for (final AttributeMapping attr : attrSet.getAttributes()) {
            // Entries are keyed by remote attribute name. A later mapping with the same name
            // replaces the earlier one but keeps its position. Unsupported mapping types throw
            // from AttributeMapEntry.
            addAttributeMapEntry(new AttributeMapEntry(attr));
        }
    }

    /**
     * Returns the URI.
     * @return The URI.
     */
    @JsonProperty("uri")
    public String getUri() {
        return m_uri;
    }

    /**
     * Sets the URI.
     * @param uri The URI.
     */
    public void setUri(final String uri) {
        m_uri = StringUtil.notEmpty(uri);
    }

    /**
     * Returns the display name.
     * @return The display name.
     */
    @JsonProperty("displayName")
    public String getDisplayName() {
        return m_displayName;
    }

    /**
     * Sets the display name.
     * @param displayName The display name.
     */
    public void setDisplayName(final String displayName) {
        m_displayName = StringUtil.notEmpty(displayName);
    }

    /**
     * Returns the instance identifier.
     * @return The instance identifier.
     */
    @JsonProperty("instanceID")
    public String getInstanceId() {
        return m_instanceId;
    }

    /**
     * Sets the instance identifier.
     * @param instanceId The instance identifier.
     */
    public void setInstanceId(final String instanceId) {
        // Unlike the other string setters, the instance id is stored exactly as given.
        m_instanceId = instanceId;
    }

    /**
     * Returns whether or not the Access Manager (NAM) SAML Attribute Map
     * supports the OAuth/WS-Trust protocol.
     * @return True if the Access Manager (NAM) SAML Attribute Map
     * supports the OAuth/WS-Trust protocol, else false.
     */
    @JsonIgnore
    public boolean isSupportsOAuthWsTrust() {
        return m_supportsOAuthWsTrust;
    }

    /**
     * Sets whether or not the Access Manager (NAM) SAML Attribute Map
     * supports the OAuth/WS-Trust protocol.
     * @param supportsOAuthWsTrust True if the Access Manager (NAM) SAML Attribute Map
     * supports the OAuth/WS-Trust protocol, else false.
     */
    @JsonIgnore
    public void setSupportsOAuthWsTrust(final boolean supportsOAuthWsTrust) {
        m_supportsOAuthWsTrust = supportsOAuthWsTrust;
    }

    /**
     * Written as the string "true" or "false", not as a JSON boolean.
     */
    @JsonGetter("supportsOAuthWSTrust")
    protected String getSupportsOAuthWsTrust() {
        return Boolean.toString(isSupportsOAuthWsTrust());
    }

    @JsonSetter("supportsOAuthWSTrust")
    protected void setSupportsOAuthWsTrust(final String value) {
        // parseBoolean ignores case and returns false for null or any text other than "true".
        setSupportsOAuthWsTrust(Boolean.parseBoolean(value));
    }

    /**
     * Returns the attribute map entries.
     * @return The attribute map entries.
     */
    @JsonIgnore
    public Collection<? extends AttributeMapEntry> getAttributeMapEntries() {
        // Values come in insertion order.
        return CollectionUtil.unmodifiableCollection(m_attributeMapEntries.values());
    }

    /**
     * Sets the attribute map entries.
     * @param attributeMapEntries The attribute map entries to be set.
     */
    @JsonIgnore
    public void setAttributeMapEntries(final Collection<? extends AttributeMapEntry> attributeMapEntries) {
        // Replaces rather than merges: null or empty input leaves the map empty. Entries without a
        // defined remote name are dropped, and for duplicate names the last entry wins.
        m_attributeMapEntries.clear();
        if (!CollectionUtil.isEmpty(attributeMapEntries)) {
            for (final AttributeMapEntry attributeMapEntry : attributeMapEntries) {
                addAttributeMapEntry(attributeMapEntry);
            }
        }
    }

    /**
     * Returns the attribute mapping entry with the specified remote attribute name
     * if such attribute mapping entry exists.
     * @param remoteAttrName Remote attribute name to be checked.
     * @return The attribute mapping entry if such attribute exists, else null.
     */
    public AttributeMapEntry getAttributeMapEntry(final String remoteAttrName) {
        // Lookup is by exact remote name; returns null if there is no match.
        return m_attributeMapEntries.get(remoteAttrName);
    }

    /**
     * Adds the specified <code>AttributeMapEntry</code> object to this attribute map.
     * @param attributeMapEntry <code>AttributeMapEntry</code> to be added.
     */
    public void addAttributeMapEntry(final AttributeMapEntry attributeMapEntry) {
        // Null entries and entries without a defined remote name are ignored, because the name is
        // the map key.
        if (attributeMapEntry != null && StringUtil.isDefined(attributeMapEntry.getRemoteAttrName())) {
            m_attributeMapEntries.put(attributeMapEntry.getRemoteAttrName(), attributeMapEntry);
        }
    }

    @JsonGetter("attributeMapEntryList")
    protected AttributeMapEntryList getAttributeMapEntryList() {
        // In JSON the entries are wrapped in an object: "attributeMapEntryList":
        // {"attributeMapEntry": [...]}.
        final AttributeMapEntryList list = new AttributeMapEntryList();
        list.setAttributeMapEntries(getAttributeMapEntries());
        return list;
    }

    @JsonSetter("attributeMapEntryList")
    protected void setAttributeMapEntryList(final AttributeMapEntryList list) {
        // An explicit JSON null clears all entries.
        if (list != null) {
            setAttributeMapEntries(list.getAttributeMapEntries());
        }
        else {
            setAttributeMapEntries(null);
        }
    }

    @Override
    public StringBuilder buildString(final StringBuilder sb, final int iLevel) {
        StringUtil.toStringSimpleClass(sb, this, iLevel);
        StringUtil.toString(sb, "URI", getUri(), iLevel + 1);
        StringUtil.toString(sb, "Display name", getDisplayName(), iLevel + 1);
        StringUtil.toString(sb, "Instance identifier", getInstanceId(), iLevel + 1);
        StringUtil.toString(sb, "Supports OAuth/WSTrust", Boolean.valueOf(isSupportsOAuthWsTrust()), iLevel + 1);
        // An empty map prints no "Entries" label.
        if (!CollectionUtil.isEmpty(getAttributeMapEntries())) {
            StringUtil.label(sb, "Entries", iLevel + 1);
            StringUtil.toString(sb, getAttributeMapEntries(), iLevel + 2);
        }
        return sb;
    }

    @Override
    public final String toString() {
        return buildString(new StringBuilder(256), 0).toString();
    }

    /**
     * Exists only to give the JSON its nested shape; unknown fields inside it are ignored.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    protected static class AttributeMapEntryList {

        private Collection<? extends AttributeMapEntry> m_attributeMapEntryList;

        @JsonProperty("attributeMapEntry")
        public Collection<? extends AttributeMapEntry> getAttributeMapEntries() {
            // Never returns null, so an absent "attributeMapEntry" array reads as an empty list.
            return (m_attributeMapEntryList != null ? m_attributeMapEntryList : Collections.<AttributeMapEntry>emptyList());
        }

        public void setAttributeMapEntries(final Collection<? extends AttributeMapEntry> attributeMapEntryList) {
            m_attributeMapEntryList = attributeMapEntryList;
        }
    }
}
