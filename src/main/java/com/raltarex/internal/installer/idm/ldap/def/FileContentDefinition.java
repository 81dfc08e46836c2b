package com.raltarex.internal.installer.idm.ldap.def;

import com.raltarex.internal.installer.idm.ldap.Config;
import com.raltarex.internal.installer.idm.ldap.LdapConfigxRsrc;
import com.raltarex.ism.config.IConfiguration;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

import org.w3c.dom.Element;

/**
 * A file contents attribute is based on a string attribute but is used to read
 * contents from a file and stored in contentKey property. It has a sub-key used
 * for contents. The display includes two sub-properties:
 * <ol>
 * <li>[caption]-file: an edit field containing a file path selector interface,
 * to select the file.</li>
 * <li>[caption]-content: a read-only scrolling text box containing the
 * contents.</li>
 * </ol>
 * The xml element may contain:
 * <ul>
 * <li>file-key (optional) - key of the attribute to store the file name in.
 * String<br>
 * Default: key-file</li>
 * <li>content-key (optional) - key of the subordinate attribute to store the
 * content in. String<br>
 * Default: key-content</li>
 * </ul>
 */
public final class FileContentDefinition extends FileDefinitionBase {

  private final String m_contentKey;
  private IConfiguration.ObscurityLevel m_contentEncoding;

  FileContentDefinition(Element element, ConfigDefinitionFactory factory) {
    super(element, factory);

    String attrValue = element.getAttribute("content-key");
    // getAttribute returns "" when the attribute is absent, so key "cert" gets content key
    // "cert-content".
    m_contentKey = attrValue.isEmpty() ? (getKey() + "-content") : attrValue;

    attrValue = element.getAttribute("content-encoding");

    // "encrypt" in any case gives ENCRYPT. "plain" or "base64" give PLAIN. Any other value,
    // including none, gives NONE.
    if (attrValue.equalsIgnoreCase(IConfiguration.ObscurityLevel.ENCRYPT.name())) {
      m_contentEncoding = IConfiguration.ObscurityLevel.ENCRYPT;
    } else if (attrValue.equalsIgnoreCase(IConfiguration.ObscurityLevel.PLAIN.name())
        || attrValue.equalsIgnoreCase("base64")) {
      m_contentEncoding = IConfiguration.ObscurityLevel.PLAIN;
    } else {
      m_contentEncoding = IConfiguration.ObscurityLevel.NONE;
    }

  }

  @Override
  public Type getType() {
    return Type.FILE_CONTENT;
  }

  public String getContentKey() {
    return m_contentKey;
  }

  public IConfiguration.ObscurityLevel getContentEncoding() {
    return m_contentEncoding;
  }

  /**
   * Check that the specified value is the name of an existing, readable file,
   * then call the base class implementation.
   * 
   * @param config
   *          configuration object
   * @param value
   *          value for the definition
   * @throws PropertyValueException
   *           thrown if {@code value} is not valid
   */
  @Override
  public void validateValue(Config config, String value) throws PropertyValueException {
    // Base validation runs first. A blank value skips the file check.
    super.validateValue(config, value);
    if ((value != null) && !value.trim().isEmpty()) {
      File file = new File(value.trim());
      if (!file.exists() || file.isDirectory() || !file.canRead()) {
        throw new PropertyValueException(this, LdapConfigxRsrc.INVALID_FILE_ERROR);
      }
    }
  }

  /**
   * Call the base class to save the path, then store the file contents.
   * 
   * @param config
   *          configuration object
   * @param value
   *          value for the definition
   * @throws PropertyValueException
   *           thrown if {@code value} is not valid
   */
  @Override
  public void save(Config config, String value) throws PropertyValueException {
    // The path is saved before the file is read, so a read failure leaves the path stored without
    // content. Content uses this definition's scope and renewability.
    super.save(config, value);
    if ((value != null) && !value.trim().isEmpty()) {
      File file = new File(value.trim());
      String content;
      try {
        content = getFileContent(file);
      } catch (IOException ioe) {
        throw new PropertyValueException(this, LdapConfigxRsrc.INVALID_FILE_ERROR);
      }
      config.setValue(getContentKey(), content, getScope(), getContentEncoding(), isRenewable());
    }
  }

  /**
   * Reads at most file.length() bytes, looping because read may return fewer than asked, then
   * decodes as UTF-8.
   */
  private String getFileContent(File file) throws IOException {
    int fileLen = (int) file.length();
    byte[] buffer = new byte[fileLen];
    try (BufferedInputStream bufferedInput = new BufferedInputStream(new FileInputStream(file))) {
      int offset = 0;
      while (offset < fileLen) {
        int read = bufferedInput.read(buffer, offset, fileLen - offset);
        if (read == -1) {
          break;
        }
        offset += read;
      }
    }

    String value = null;
    try {
      value = new String(buffer, "UTF-8");
    } catch (UnsupportedEncodingException e) {
    }
    return value;
  }
}
