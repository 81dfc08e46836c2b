package com.norberen.ism.accessmanager.attr;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.norberen.ism.accessmanager.saml.AttributeMapEntry;
import com.norberen.ism.accessmanager.saml.LdapLocalAttribute;

import internal.atlaslite.jcce.util.HashCodeUtil;
import internal.atlaslite.jcce.util.StringUtil;

/**
 * A mapping of an LDAP value to a remote attribute name.
 */
public class LdapAttributeMapping extends AttributeMapping {
    /**
     * A user attribute in LDAP.
     */
    private String m_ldapAttrName;


    /**
     * Leaves the LDAP name and remote name unset until the setters are called.
     */
    public LdapAttributeMapping() {
        super();
    }

    /**
     * Create an LdapAttributeMapping.
     * 
     * @param ldapName
     *            Attribute name in LDAP.
     * @param remoteName
     *            Name to use for the attribute when sent to the SAML peer.
     */
    public LdapAttributeMapping(String ldapName,
                                String remoteName) {
        super();
        setLdapAttrName(ldapName);
        setRemoteAttrName(remoteName);
    }

    /**
     * Copying constructor.
     * <p>
     * Does a shallow copy.
     * 
     * @param src
     *            Object to copy.
     */
    public LdapAttributeMapping(LdapAttributeMapping src) {
        super(src);
        // Uses the setter, so a copied name is normalized the same way as any other name.
        setLdapAttrName(src.getLdapAttrName());
    }

    /**
     * Create from a SAML AttributeMapEntry.
     * 
     * @param samlEntry SAML attribute mapping entry to convert.
     */
    LdapAttributeMapping(AttributeMapEntry samlEntry) {
        super();
        // The cast throws ClassCastException unless the entry's local attribute is an
        // LdapLocalAttribute, so callers must choose this constructor by attribute kind.
        setLdapAttrName(((LdapLocalAttribute)samlEntry.getLocalAttr()).getLdapName());
        setRemoteAttrName(samlEntry.getRemoteAttrName());
    }

    @Override
    public AttrType getType() {
        return AttrType.LDAP;
    }

    /**
     * Serialized under the JSON key "name", not under the field or getter name.
     */
    @JsonProperty("name")
    public String getLdapAttrName() {
        return m_ldapAttrName;
    }

    /**
     * Set the LDAP attribute name, normalized through {@link StringUtil#notEmpty(String)}.
     * 
     * @param name
     *            LDAP attribute name.
     */
    public void setLdapAttrName(String name) {
        // Every assignment goes through StringUtil.notEmpty, including assignments from the
        // constructors.
        m_ldapAttrName = StringUtil.notEmpty(name);
    }

    @Override
    public int hashCode() {
        // Combines the parent hash with the LDAP name, the same fields equals compares, so equal
        // mappings hash alike.
        return HashCodeUtil.hash(super.hashCode(), getLdapAttrName());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // super.equals runs first. The instanceof check guards the cast below.
        if (super.equals(obj) && (obj instanceof LdapAttributeMapping)) {
            return StringUtil.areReferencesEqual(getLdapAttrName(),
                                                 ((LdapAttributeMapping)obj).getLdapAttrName());
        }

        return false;
    }

    @Override
    public StringBuilder buildString(StringBuilder sb, int iLevel) {
        sb = super.buildString(sb, iLevel);
        // Printed one level deeper than the parent's lines.
        StringUtil.toString(sb,
                            "LDAP name",
                            getLdapAttrName(),
                            iLevel + 1);

        return sb;
    }
}
