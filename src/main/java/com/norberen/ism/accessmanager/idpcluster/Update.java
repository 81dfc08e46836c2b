package com.norberen.ism.accessmanager.idpcluster;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import internal.atlaslite.jcce.xml.XMLEnum;
import internal.atlaslite.jcce.xml.XMLEnumImpl;

/**
 * Update status.
 */
public enum Update implements XMLEnum<Update> {

  /*
   * Values.
   */

  /** All. */
  ALL("all");

  /*
   * Instance attributes.
   */

  /** The XML value. */
  private final String m_xml;

  /*
   * Constructors.
   */

  /**
   * Construct a new {@link Update} instance.
   * @param xml
   *     The XML value.
   */
  private Update(String xml) {
    m_xml = xml;
  }

  /*
   * XMLEnum implementation.
   * -----------------------
   */

  @Override
  public Update fromXml(String value) {
    return (Update) XMLEnumImpl.fromXml(value, this);
  }

  @JsonValue
  @Override
  public String toXml() {
    // Marked as the JSON value, so ALL is written as "all".
    return m_xml;
  }

  @Override
  public Update[] enumValues() {
    // values() returns a fresh array on every call.
    return Update.values();
  }

  /**
   * JSON creator.
   * @param value
   *     Enum constant to create.
   * @return Enum constant.
   */
  @JsonCreator
  public static Update JsonCreator(String value) {
    // fromXml is an instance method, so it needs some constant to call on; the first one serves.
    return Update.values()[0].fromXml(value);
  }
}
