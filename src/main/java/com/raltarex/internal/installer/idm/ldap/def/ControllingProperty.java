package com.raltarex.internal.installer.idm.ldap.def;

import internal.atlaslite.jcce.interfaces.base.HasBuildString;
import internal.atlaslite.jcce.util.StringUtil;

/**
 * Describes a desired value for a property that acts as a controller for other
 * properties in the UI. For example, if the "Password(s)" section of the
 * Reporting Module configuration page is only to be displayed if the property
 * "RptDefaultAdmin/oAuthAllowPassword" has a value of "true", then that UI
 * component would have a ControllingProperty whose key is
 * "RptDefaultAdmin/oAuthAllowPassword" and whose value is "true".
 * 
 * @see ConfigPropertyPage#getControllingProperties()
 */
public class ControllingProperty implements HasBuildString {

  private final String m_propertyKey;
  private final String m_activeValue;

  /**
   * @param key
   *          The key of the controlling property; this should be a fully
   *          qualified key, e.g. "RptDefaultAdmin/oAuthAllowPassword"
   * @param value
   *          The desired value for the property
   */
  public ControllingProperty(String key, String value) {
    // No checks here. ConfigPropertyPage rejects an undefined key or value before constructing
    // one.
    m_propertyKey = key;
    m_activeValue = value;
  }

  /**
   * @return The fully qualified key of the controlling property
   */
  public String getPropertyKey() {
    return m_propertyKey;
  }

  /**
   * @return The desired value for the controlling property
   */
  public String getActiveValue() {
    return m_activeValue;
  }

  /**
   * Key and value are written one level deeper than the class line so they nest under it.
   */
  @Override
  public StringBuilder buildString(StringBuilder sb, int iLevel) {
    StringUtil.toStringSimpleClass(sb, this, iLevel);
    StringUtil.toString(sb, "Key", getPropertyKey(), iLevel + 1);
    StringUtil.toString(sb, "Value", getActiveValue(), iLevel + 1);
    return sb;
  }

  /**
   * Final so the printed form always comes from buildString. The capacity is only a sizing hint.
   */
  @Override
  public final String toString() {
    return buildString(new StringBuilder(64), 0).toString();
  }
}
