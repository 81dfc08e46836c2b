/*
 * Kinds of attribute mapping; the wire strings ldap and const match the type ids used in
 * AttributeMapping's @JsonSubTypes, and JsonCreator maps a string back through XMLEnumImpl.
 */
package com.norberen.ism.accessmanager.attr;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import internal.atlaslite.jcce.xml.XMLEnum;
import internal.atlaslite.jcce.xml.XMLEnumImpl;

public enum AttrType implements XMLEnum<AttrType> {

    LDAP("ldap"),
    CONST("const");

    private final String m_xml;

    AttrType(String xml) {
        m_xml = xml;
    }

    @Override
    public AttrType fromXml(String value) {
        return XMLEnumImpl.fromXml(value, this);
    }

    @JsonValue
    @Override
    public String toXml() {
        return m_xml;
    }

    @Override
    public AttrType[] enumValues() {
        return values();
    }

    @JsonCreator
    public static AttrType JsonCreator(String value) {
        // The first constant only serves as the receiver for the instance method fromXml.
        return AttrType.values()[0].fromXml(value);
    }
}
