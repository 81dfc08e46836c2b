/*
 * Config backed by a web.xml file parsed into a DOM when constructed. Reads look keys up in the
 * DOM, and commit saves the DOM back to the same file in UTF-8. The three-argument setValue writes
 * only display-name. Whether commit writes at all depends solely on display-name differing from
 * its value at load time. Key, entry and sub-config listings are always empty, and clear, abort
 * and setSubConfig do nothing.
 */
package com.raltarex.internal.installer.idm.ldap;

import com.raltarex.ism.config.ConfigurationType;
import com.raltarex.ism.config.IConfiguration;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.Map;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

/**
 * Merge-wrapping of a web.xml file
 *
 */
public final class WebXmlConfig implements Config {
  public WebXmlConfig (File source) throws IOException {
    m_source = source;
    // The stream is closed in finally on every path, and a parse failure reaches the caller as an
    // IOException wrapping the SAXException.
    InputStream is = new FileInputStream(m_source);
    try {
      m_doc = LdapUtil.buildDOM(is);
      // The display-name at load time is the baseline that isDirty compares against.
      m_startValue = LdapUtil.getWebDomValue(m_doc, WebXmlConfig.PROP_DISPLAY_NAME);
    } catch (SAXException saxe) {
      throw new IOException(saxe);
    } finally {
      is.close();
    }
  }

  @Override
  public void clear () {
    // Unused
  }

  @Override
  public boolean isEmpty () {
    return false;
  }

  @Override
  public boolean isDirty () {
    // Dirty means display-name changed: a start of null with a current "B" is dirty, while a start
    // of "A" with a current "A" is not.
    String currentValue = getValue(WebXmlConfig.PROP_DISPLAY_NAME);
    if (m_startValue == null && currentValue != null) {
      return true;
    }
    if (m_startValue != null && currentValue == null) {
      return true;
    }
    if ((m_startValue != null) && !m_startValue.equals(currentValue)) {
      return true;
    }
    return false;
  }

  @Override
  public void set (Config src) {
    // Entries go through the three-argument setValue, so only a display-name entry from src
    // changes the document; sub-configs are dropped by setSubConfig.
    for (Map.Entry<String, String> entry : src.getEntries()) {
      setValue(entry.getKey(), entry.getValue(), src.getScope(entry.getKey()));
    }
    for (Map.Entry<String, Config> subConfig : src.getSubConfigs()) {
      setSubConfig(subConfig.getKey(), subConfig.getValue());
    }
  }

  @Override
  public String getValue (String key) {
    return LdapUtil.getWebDomValue(m_doc, key);
  }

  @Override
  public void setValue (String key,String value,ConfigurationType scope) {
    // Any other key, or a null key, is ignored.
    if (key != null && key.equals(WebXmlConfig.PROP_DISPLAY_NAME)) {
      setValue(key, value, scope, null, true);
    }
  }

  @Override
  public void setValue (String key,String value,ConfigurationType scope,IConfiguration.ObscurityLevel encoding,boolean readOnly) {
    // Writes any key to the DOM, ignoring scope, encoding and readOnly.
    LdapUtil.updateWebDOM(m_doc, key, value);
  }

  @Override
  public ConfigurationType getScope (String key) {
    // Every key reports NODE scope and NONE encoding regardless of the document.
    return ConfigurationType.NODE;
  }

  @Override
  public IConfiguration.ObscurityLevel getEncoding (String key) {
    return IConfiguration.ObscurityLevel.NONE;
  }

  @Override
  public Iterable<String> getKeys () {
    return Collections.emptyList();
  }

  @Override
  public Iterable<Map.Entry<String, String>> getEntries () {
    return Collections.emptyList();
  }

  @Override
  public Config getSubConfig (String key) {
    return null;
  }

  @Override
  public void setSubConfig (String key,Config value) {
    // Ignored
  }

  @Override
  public Iterable<Map.Entry<String, Config>> getSubConfigs () {
    return Collections.<String, Config> emptyMap().entrySet();
  }

  @Override
  public void commit () throws IOException {
    // Because isDirty looks only at display-name, nothing is written while that value still equals
    // its load-time value.
    if (isDirty()) {
      LdapUtil.saveDomToFile(m_source, m_doc, "UTF-8", false);
    }
  }

  @Override
  public void abort () throws IOException {
    // Unused
  }

  /**
   * Property for display name
   */
  public static final String PROP_DISPLAY_NAME = "display-name";
  private final File m_source;
  private final Document m_doc;
  private final String m_startValue;
}
