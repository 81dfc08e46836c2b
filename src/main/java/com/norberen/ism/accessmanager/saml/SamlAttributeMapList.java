package com.norberen.ism.accessmanager.saml;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import internal.atlaslite.jcce.interfaces.base.HasBuildString;
import internal.atlaslite.jcce.util.CollectionUtil;
import internal.atlaslite.jcce.util.StringUtil;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The list of SAML attributes.
 */
public class SamlAttributeMapList implements HasBuildString {
    /**
     * Kept exactly as passed through StringUtil.notEmpty; nothing else here changes it.
     */
    private String m_uri;
    /**
     * Stored as given and never derived from the number of maps held, so it can differ from the
     * size of getAttributeMaps().
     */
    private int m_total;
    /**
     * Keyed by display name, so a map added later with the same display name replaces the earlier
     * one. LinkedHashMap keeps the first insertion position for that name, so the order seen in
     * getAttributeMaps() and buildString is the order names were first added.
     */
    private final Map<String, SamlAttributeMap> m_attributeMaps = new LinkedHashMap<>();

    /**
     * Get URI of the SAML attribute.
     *
     * @return URI of the SAML attribute.
     */
    @JsonProperty("uri")
    public String getUri() {
        return m_uri;
    }

    /**
     * Set URI of the SAML attribute.
     *
     * @param uri URI of the SAML attribute.
     */
    public void setUri(String uri) {
        m_uri = StringUtil.notEmpty(uri);
    }

    /**
     * Get total number of the SAML attributes.
     *
     * @return Total number of the SAML attributes.
     */
    @JsonProperty("total")
    public int getTotal() {
        return m_total;
    }

    /**
     * Set total number of the SAML attributes.
     *
     * @param total Total number of the SAML attributes.
     */
    public void setTotal(int total) {
        m_total = total;
    }

    /**
     * Get all the SAML attribute objects.
     * <p/>
     * The returned collection cannot be modified.
     *
     * @return Collection of the SAML attribute objects.
     */
    @JsonProperty("samlAttributeMap")
    public Collection<? extends SamlAttributeMap> getAttributeMaps() {
        // Read-only; callers must go through setAttributeMaps or addAttributeMap to change the
        // contents.
        return CollectionUtil.unmodifiableCollection(m_attributeMaps.values());
    }

    /**
     * Set all the SAML attribute objects.
     *
     * @param attributeMaps Replace collection of the SAML attribute objects.
     */
    public void setAttributeMaps(Collection<? extends SamlAttributeMap> attributeMaps) {
        // Cleared first so the setter replaces rather than merges. A null or empty argument leaves
        // the list empty.
        m_attributeMaps.clear();
        if (!CollectionUtil.isEmpty(attributeMaps)) {
            for (SamlAttributeMap attributeMap : attributeMaps) {
                addAttributeMap(attributeMap);
            }
        }
    }

    /**
     * Get a SAML attribute by display name.
     *
     * @param displayName Display Name of the SAML attribute object to return.
     * @return SAML attribute object to return.
     */
    @JsonIgnore
    public SamlAttributeMap getAttributeMap(String displayName) {
        return m_attributeMaps.get(displayName);
    }

    /**
     * Add a SAML attribute to the list of attributes.
     *
     * @param attributeMap The SAML attribute to add to the list.
     */
    @JsonIgnore
    public void addAttributeMap(SamlAttributeMap attributeMap) {
        // The display name is the lookup key, so null maps and maps without a defined display name
        // are silently dropped.
        if (attributeMap != null && StringUtil.isDefined(attributeMap.getDisplayName())) {
            m_attributeMaps.put(attributeMap.getDisplayName(), attributeMap);
        }
    }

    @Override
    public StringBuilder buildString(StringBuilder sb, int iLevel) {
        StringUtil.toStringSimpleClass(sb, this, iLevel);
        StringUtil.toString(sb, "URI", getUri(), iLevel + 1);
        StringUtil.toString(sb, "Total", getTotal(), iLevel + 1);
        StringUtil.toString(sb, getAttributeMaps(), iLevel + 1);

        return sb;
    }

    @Override
    public final String toString() {
        return buildString(new StringBuilder(256), 0).toString();
    }

}
