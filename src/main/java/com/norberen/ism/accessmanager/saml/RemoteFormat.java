package com.norberen.ism.accessmanager.saml;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import internal.atlaslite.jcce.xml.XMLEnum;
import internal.atlaslite.jcce.xml.XMLEnumImpl;

/**
 * Class <code>RemoteFormat</code> represents the SAML 2.0 name format of a remote attribute in an
 * Access Manager (NAM) SAML 2.0 Attribute Map entry.
 */
public enum RemoteFormat implements XMLEnum<RemoteFormat> {

    /** The interpretation of the attribute name is left to the relying party. */
    UNSPECIFIED("urn:oasis:names:tc:SAML:2.0:attrname-format:unspecified"),

    /** The attribute name is a URI reference. */
    URI("urn:oasis:names:tc:SAML:2.0:attrname-format:uri"),

    /** The attribute name is a simple string. */
    BASIC("urn:oasis:names:tc:SAML:2.0:attrname-format:basic");

    /** XML value. */
    private final String m_xml;

    /**
     * Constructs a <code>RemoteFormat</code> value.
     * @param xml XML value.
     */
    RemoteFormat(final String xml) {
        this.m_xml = xml;
    }

    @Override
    public RemoteFormat fromXml(final String token) {
        // Lookup is by the name format URN, not by constant name.
        return XMLEnumImpl.fromXml(token, this);
    }

    @Override
    @JsonValue
    public String toXml() {
        return this.m_xml;
    }

    @Override
    public RemoteFormat[] enumValues() {
        return values();
    }

    /**
     * Converts from String to <code>RemoteFormat</code>.
     * @param value String value.
     * @return <code>RemoteFormat</code> representation; UNSPECIFIED for an unknown value.
     */
    @JsonCreator
    public static RemoteFormat JsonCreator(final String value) {
        // The first constant, UNSPECIFIED, is the receiver and so also the result for unknown values.
        return values()[0].fromXml(value);
    }

}
