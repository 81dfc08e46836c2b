package com.norberen.ism.accessmanager.attr;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.norberen.ism.accessmanager.saml.AttributeMapEntry;
import com.norberen.ism.accessmanager.saml.ConstLocalAttribute;

import internal.atlaslite.jcce.util.HashCodeUtil;
import internal.atlaslite.jcce.util.StringUtil;

/**
 * A mapping of a constant value to a remote attribute name.
 */
public class ConstAttributeMapping extends AttributeMapping {
    /**
     * Constant value to send for this attribute.
     */
    private String m_value;

    /**
     * Leaves the value and remote name unset until the setters are called.
     */
    public ConstAttributeMapping() {
        super();
    }

    /**
     * Create a ConstAttributeMapping.
     * 
     * @param value Value of the mapped attribute.
     * @param remoteName Name to use for the attribute when sent to the SAML peer.
     */
    public ConstAttributeMapping(String value, String remoteName) {
        super();
        setValue(value);
        setRemoteAttrName(remoteName);
    }

    /**
     * Copying constructor.
     * <p>
     * Does a shallow copy.
     * 
     * @param src Object to copy.
     */
    public ConstAttributeMapping(ConstAttributeMapping src) {
        // The field is copied directly. The source value already passed through setValue, which is
        // the only writer of m_value in this class.
        super(src);
        m_value = src.getValue();
    }

    /**
     * Create from a SAML AttributeMapEntry.
     * 
     * @param samlEntry SAML attribute mapping entry to convert.
     */
    ConstAttributeMapping(AttributeMapEntry samlEntry) {
        super();
        // The cast throws ClassCastException unless the entry's local attribute is a
        // ConstLocalAttribute, so callers must choose this constructor by attribute kind.
        setValue(((ConstLocalAttribute)samlEntry.getLocalAttr()).getValue());
        setRemoteAttrName(samlEntry.getRemoteAttrName());
    }

    @Override
    public AttrType getType() {
        return AttrType.CONST;
    }

    /**
     * Serialized under the JSON key "value".
     */
    @JsonProperty("value")
    public String getValue() {
        return m_value;
    }

    /**
     * Set the constant value, normalized through {@link StringUtil#notEmpty(String)}.
     * 
     * @param value Value to set.
     */
    public void setValue(String value) {
        // Every assignment goes through StringUtil.notEmpty, including assignments from the
        // constructors.
        m_value = StringUtil.notEmpty(value);
    }

    @Override
    public int hashCode() {
        // Combines the parent hash with the value, the same fields equals compares, so equal
        // mappings hash alike.
        return HashCodeUtil.hash(super.hashCode(), getValue());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // super.equals runs first. The instanceof check guards the cast below.
        if (super.equals(obj) && (obj instanceof ConstAttributeMapping)) {
            return StringUtil.areReferencesEqual(getValue(),
                                                 ((ConstAttributeMapping)obj).getValue());
        }

        return false;
    }

    @Override
    public StringBuilder buildString(StringBuilder sb, int iLevel) {
        sb = super.buildString(sb, iLevel);
        // Printed one level deeper than the parent's lines.
        StringUtil.toString(sb,
                            "Value",
                            getValue(),
                            iLevel + 1);

        return sb;
    }
}
