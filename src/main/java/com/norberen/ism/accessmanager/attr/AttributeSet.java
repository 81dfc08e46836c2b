/*
 * Named, identified set of attribute mappings keyed by remote attribute name, with an OAuth flag.
 * It can be built empty, from a collection, as a deep copy, or converted from a SamlAttributeMap
 * returned by the service. Every mapping enters through addAttribute, which decides what is kept.
 * Equality and hashing ignore the order of the mappings.
 */
package com.norberen.ism.accessmanager.attr;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.norberen.ism.accessmanager.saml.AttributeMapEntry;
import com.norberen.ism.accessmanager.saml.SamlAttributeMap;

import internal.atlaslite.jcce.interfaces.base.HasBuildString;
import internal.atlaslite.jcce.util.CollectionUtil;
import internal.atlaslite.jcce.util.HashCodeUtil;
import internal.atlaslite.jcce.util.StringUtil;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class AttributeSet implements HasBuildString {

    /**
     * Keyed by remote name, so a later mapping with the same name replaces the earlier one but
     * keeps its place: adding mail, cn, then another mail gives the order mail (second), cn.
     */
    private final Map<String, AttributeMapping> m_attributes = new LinkedHashMap<>();
    private String m_displayName;
    private String m_instanceId;
    /**
     * Stays true unless changed; the copy and SAML constructors overwrite it from their source.
     */
    private boolean m_supportsOAuth = true;

    public AttributeSet() {
        this((String) null);
    }

    public AttributeSet(String displayName) {
        this(displayName, (String) null);
    }

    public AttributeSet(String displayName, Collection<? extends AttributeMapping> attrs) {
        this(displayName, null, attrs);
    }

    public AttributeSet(String displayName, String instanceId) {
        this(displayName, instanceId, null);
    }

    /**
     * The setters apply the same normalisation a caller gets after construction; a null or empty
     * collection leaves the set empty.
     */
    public AttributeSet(String displayName, String instanceId, Collection<? extends AttributeMapping> attrs) {
        setDisplayName(displayName);
        setInstanceId(instanceId);
        setAttributes(attrs);
    }

    public AttributeSet(AttributeSet src) {
        this(src.getDisplayName(), src);
    }

    /**
     * Deep copy: each mapping is recreated through AttributeMapping.newInstance, and only the
     * display name is replaced by newDisplayName.
     */
    public AttributeSet(String newDisplayName, AttributeSet src) {
        this(newDisplayName);
        setInstanceId(src.getInstanceId());
        setSupportsOAuth(src.isSupportsOAuth());

        for (AttributeMapping attr : src.getAttributes()) {
            addAttribute(AttributeMapping.newInstance(attr));
        }
    }

    /**
     * Converts the service form; the OAuth flag comes from the WS-Trust flag, and entries whose
     * remote name is not defined are dropped by addAttribute.
     */
    AttributeSet(SamlAttributeMap samlMap) {
        this(samlMap.getDisplayName());
        setInstanceId(samlMap.getInstanceId());
        setSupportsOAuth(samlMap.isSupportsOAuthWsTrust());

        for (AttributeMapEntry entry : samlMap.getAttributeMapEntries()) {
            addAttribute(AttributeMapping.newInstance(entry));
        }
    }

    @JsonProperty("name")
    public String getDisplayName() {
        return m_displayName;
    }

    public AttributeSet setDisplayName(String name) {
        m_displayName = StringUtil.notEmpty(name);
        return this;
    }


    @JsonProperty("id")
    public String getInstanceId() {
        return m_instanceId;
    }

    public AttributeSet setInstanceId(String instanceId) {
        m_instanceId = StringUtil.notEmpty(instanceId);
        return this;
    }

    @JsonProperty("supportsOAuth")
    public boolean isSupportsOAuth() {
        return m_supportsOAuth;
    }

    public AttributeSet setSupportsOAuth(boolean supportsOAuth) {
        m_supportsOAuth = supportsOAuth;
        return this;
    }

    @JsonProperty("attrs")
    public Collection<? extends AttributeMapping> getAttributes() {
        // Read-only view backed by the map, so later adds and removes show through it in insertion
        // order.
        return Collections.unmodifiableCollection(m_attributes.values());
    }

    public AttributeSet setAttributes(Collection<? extends AttributeMapping> attrs) {
        // Clears first, so the call replaces the contents instead of merging into them.
        m_attributes.clear();

        if (CollectionUtil.isEmpty(attrs) == false) {
            for (AttributeMapping attr : attrs) {
                addAttribute(attr);
            }
        }

        return this;
    }

    public AttributeMapping getAttribute(String remoteAttrName) {
        return m_attributes.get(remoteAttrName);
    }

    public AttributeSet addAttribute(AttributeMapping attr) {
        // Null mappings and mappings without a defined remote name are skipped without an error;
        // returns this for chaining.
        if ((attr != null) && StringUtil.isDefined(attr.getRemoteAttrName())) {
            m_attributes.put(attr.getRemoteAttrName(), attr);
        }

        return this;
    }

    public boolean removeAttribute(String remoteAttrName) {
        // True only when a mapping with that remote name was present and removed.
        return m_attributes.remove(remoteAttrName) != null;
    }

    @Override
    public int hashCode() {
        int code = HashCodeUtil.hash(0, getDisplayName());
        code = HashCodeUtil.hash(code, getInstanceId());
        code = HashCodeUtil.hash(code, isSupportsOAuth());
        // hashIgnoreOrder pairs with equalsIgnoreOrder in equals, so two sets holding the same
        // mappings in another order stay equal with equal hashes.
        code = HashCodeUtil.hashIgnoreOrder(code, getAttributes());
        return code;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj instanceof AttributeSet) {
            return StringUtil.areReferencesEqual(getDisplayName(), ((AttributeSet) obj).getDisplayName())
                    && StringUtil.areReferencesEqual(getInstanceId(), ((AttributeSet) obj).getInstanceId())
                    && (isSupportsOAuth() == ((AttributeSet) obj).isSupportsOAuth())
                    && CollectionUtil.equalsIgnoreOrder(getAttributes(), ((AttributeSet) obj).getAttributes());
        } else {
            return false;
        }
    }

    @Override
    public StringBuilder buildString(StringBuilder sb, int iLevel) {
        StringUtil.toStringSimpleClass(sb, this, iLevel);
        StringUtil.toString(sb, "Display name", getDisplayName(), iLevel + 1);
        StringUtil.toString(sb, "Instance identifier", getInstanceId(), iLevel + 1);
        StringUtil.toString(sb, "Supports OAuth", Boolean.valueOf(isSupportsOAuth()), iLevel + 1);
        StringUtil.toString(sb, getAttributes(), iLevel + 1);
        return sb;
    }

    @Override
    public final String toString() {
        return buildString(new StringBuilder(128), 0).toString();
    }
}
