/*
 * Health states as the service spells them on the wire. toXml is the Jackson output form, and
 * JsonCreator maps an incoming string back through XMLEnumImpl.
 */
package com.norberen.ism.accessmanager.amsvc;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import internal.atlaslite.jcce.xml.XMLEnum;
import internal.atlaslite.jcce.xml.XMLEnumImpl;

public enum HealthStatus implements XMLEnum<HealthStatus> {

    RED("Red"),
    YELLOW("Yellow"),
    GREEN("Green"),
    RED_WITH_PENDING("RedWithPending"),
    YELLOW_WITH_PENDING("YellowWithPending"),
    GREEN_WITH_PENDING("GreenWithPending"),
    HALTED("Halted"),
    /**
     * The wire strings differ in case (noConfig next to Red), so they are listed explicitly rather
     * than derived from constant names.
     */
    NO_CONFIG("noConfig"),
    NO_REPORT("noReport");

    private final String m_xml;

    HealthStatus(String xml) {
        m_xml = xml;
    }

    @Override
    public HealthStatus fromXml(String value) {
        return XMLEnumImpl.fromXml(value, this);
    }

    @JsonValue
    @Override
    public String toXml() {
        return m_xml;
    }

    @Override
    public HealthStatus[] enumValues() {
        return values();
    }

    @JsonCreator
    public static HealthStatus JsonCreator(String value) {
        // RED is used only as a receiver, because fromXml is an instance method; XMLEnumImpl does
        // the lookup.
        return HealthStatus.values()[0].fromXml(value);
    }
}
