package com.norberen.ism.accessmanager.saml;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import internal.atlaslite.jcce.xml.XMLEnum;
import internal.atlaslite.jcce.xml.XMLEnumImpl;

/**
 * Class <code>EncodeFormat</code> represents the encode format for an Access Manager (NAM)
 * Service Provider.
 */
public enum EncodeFormat implements XMLEnum<EncodeFormat> {

    /** No encoding of the SAML assertion is required. */
    NONE("encodeNone"),

    /**
     * Encoding using special characters is required. When the IdP must pass a SAML attribute
     * with special characters to the SP, the special characters must be encoded.
     */
    SPECIAL_CHARS("encodeSplChar"),

    /**
     * Encoding is required. When the IdP must pass all SAML attributes to the SP, you must
     * encode those attributes.
     */
    ALL("encodeAll");

    /** XML value. */
    private final String m_xml;

    /**
     * Constructs an <code>EncodeFormat</code> value.
     * @param xml XML value.
     */
    EncodeFormat(final String xml) {
        this.m_xml = xml;
    }

    @Override
    public EncodeFormat fromXml(final String token) {
        // Lookup is by XML token, such as "encodeAll", not by constant name.
        return (EncodeFormat) XMLEnumImpl.fromXml(token, this);
    }

    @Override
    @JsonValue
    public String toXml() {
        // @JsonValue makes Jackson write the XML token, for example "encodeSplChar" for
        // SPECIAL_CHARS, which is the form JsonCreator reads back.
        return this.m_xml;
    }

    @Override
    public EncodeFormat[] enumValues() {
        return values();
    }

    /**
     * Converts from String to <code>EncodeFormat</code>.
     * @param value String value.
     * @return <code>EncodeFormat</code> representation.
     */
    @JsonCreator
    public static EncodeFormat JsonCreator(final String value) {
        // The first constant serves only as the receiver for the instance method fromXml.
        return values()[0].fromXml(value);
    }

}
