/*
 * Abstract base for a mapping from a remote attribute name to a local source. In JSON the type
 * property selects LdapAttributeMapping or ConstAttributeMapping. The static factories build the
 * right subclass either from a SAML map entry or by copying an existing mapping. Equality and
 * hashing in this base use only the type and the remote name.
 */
package com.norberen.ism.accessmanager.attr;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.norberen.ism.accessmanager.saml.AttributeMapEntry;
import com.norberen.ism.accessmanager.saml.ConstLocalAttribute;
import com.norberen.ism.accessmanager.saml.LdapLocalAttribute;

import internal.atlaslite.jcce.interfaces.base.HasBuildString;
import internal.atlaslite.jcce.util.HashCodeUtil;
import internal.atlaslite.jcce.util.StringUtil;

@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type")
@JsonSubTypes({
        @JsonSubTypes.Type(value = LdapAttributeMapping.class, name = "ldap"),
        @JsonSubTypes.Type(value = ConstAttributeMapping.class, name = "const")
})
public abstract class AttributeMapping implements HasBuildString {

    private String m_remoteAttrName;

    protected AttributeMapping() {
    }

    protected AttributeMapping(AttributeMapping src) {
        m_remoteAttrName = src.getRemoteAttrName();
    }

    // Chooses the subclass by the runtime class of the entry's local attribute; a null entry gives
    // IllegalArgumentException and any other local attribute class gives IllegalStateException.
    static AttributeMapping newInstance(AttributeMapEntry samlEntry) {
        if (samlEntry == null) {
            throw new IllegalArgumentException("SAML map entry may not be code null");
        }

        if (samlEntry.getLocalAttr() instanceof LdapLocalAttribute) {
            return new LdapAttributeMapping(samlEntry);
        } else if (samlEntry.getLocalAttr() instanceof ConstLocalAttribute) {
            return new ConstAttributeMapping(samlEntry);
        } else {
            throw new IllegalStateException(samlEntry.getClass().getName() + " not implemented");
        }
    }

    // Copies through the subclass copy constructor, so AttributeSet's copy constructor gets new
    // mapping objects; a subclass not listed here gives IllegalStateException.
    public static AttributeMapping newInstance(AttributeMapping src) {
        if (src instanceof LdapAttributeMapping) {
            return new LdapAttributeMapping((LdapAttributeMapping) src);
        } else if (src instanceof ConstAttributeMapping) {
            return new ConstAttributeMapping((ConstAttributeMapping) src);
        } else {
            throw new IllegalStateException("Copy not implemented for " + src.getClass().getName());
        }
    }

    // Excluded from JSON because the type property written by @JsonTypeInfo already carries it.
    @JsonIgnore
    public abstract AttrType getType();

    @JsonProperty("remote-name")
    public String getRemoteAttrName() {
        return m_remoteAttrName;
    }

    public void setRemoteAttrName(String remoteName) {
        // Goes through StringUtil.notEmpty, like AttributeSet's name and id; AttributeSet drops
        // mappings whose remote name is not defined.
        m_remoteAttrName = StringUtil.notEmpty(remoteName);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal mappings get equal hash codes.
        int code = HashCodeUtil.hash(0, getType());
        code = HashCodeUtil.hash(code, getRemoteAttrName());
        return code;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj instanceof AttributeMapping) {
            // Enum types are compared by identity; the remote names are compared through
            // StringUtil.areReferencesEqual.
            return getType() == ((AttributeMapping) obj).getType() && StringUtil.areReferencesEqual(getRemoteAttrName(), ((AttributeMapping) obj).getRemoteAttrName());
        } else {
            return false;
        }
    }

    @Override
    public StringBuilder buildString(StringBuilder sb, int iLevel) {
        StringUtil.toStringSimpleClass(sb, this, iLevel);
        StringUtil.toString(sb, "Type", getType(), iLevel + 1);
        StringUtil.toString(sb, "Remote name", getRemoteAttrName(), iLevel + 1);
        return sb;
    }

    // Final, so subclasses change their output only by overriding buildString.
    @Override
    public final String toString() {
        return buildString(new StringBuilder(128), 0).toString();
    }
}
