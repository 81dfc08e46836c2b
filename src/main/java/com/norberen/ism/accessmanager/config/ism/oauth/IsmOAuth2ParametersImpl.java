package com.norberen.ism.accessmanager.config.ism.oauth;

import com.norberen.ism.accessmanager.config.IdpConsoleParametersImpl;

import internal.atlaslite.jcce.util.StringUtil;

/**
 * Implementation of {@link IsmOAuth2Parameters}.
 */
public class IsmOAuth2ParametersImpl extends
    IdpConsoleParametersImpl<IsmOAuth2ParametersImpl>
    implements IsmOAuth2Parameters {

  /** Name of OAuth admin account. */
  private String m_oauth2AdminName;

  /** Password of OAuth admin account. */
  private String m_oauth2AdminPassword;

  /**
   * Construct a new {@link IsmOAuth2ParametersImpl} instance.
   */
  public IsmOAuth2ParametersImpl() {
    // Nothing to set up here; both OAuth fields start as null until their setters are called.
    super();
  }

  /*
   * OAuth admin name.
   * -----------------
   */

  @Override
  public String getOAuth2AdminName() {
    return m_oauth2AdminName;
  }

  /**
   * Set the name of the OAuth admin account used to connect to the IDP
   * console.
   * @param oauth2AdminName
   *     IDP OAuth admin name.
   * @return This object.
   */
  public IsmOAuth2ParametersImpl setOAuth2AdminName(String oauth2AdminName) {
    m_oauth2AdminName = oauth2AdminName;
    // Returns via castThis() so calls chain, as in
    // setOAuth2AdminName(n).setOAuth2AdminPassword(p).
    return castThis();
  }

  /*
   * OAuth admin password.
   * ---------------------
   */

  @Override
  public String getOAuth2AdminPassword() {
    return m_oauth2AdminPassword;
  }

  /**
   * Set the password of the OAuth admin account used to connect to the IDP
   * console.
   * @param oauth2AdminPassword
   *     IDP OAuth admin password.
   * @return This object.
   */
  public IsmOAuth2ParametersImpl setOAuth2AdminPassword(String oauth2AdminPassword) {
    m_oauth2AdminPassword = oauth2AdminPassword;
    return castThis();
  }

  @Override
  public StringBuilder buildString(StringBuilder sb, int iLevel) {
    // Base class fields are written first, then the two OAuth fields one level deeper.
    sb = super.buildString(sb, iLevel);

    StringUtil.toString(sb, "OAuth admin username", getOAuth2AdminName(), iLevel + 1);
    // The password goes through toStringSensitive, unlike the user name; keep it off the plain
    // toString path.
    StringUtil.toStringSensitive(sb, "OAuth admin password", getOAuth2AdminPassword(), iLevel + 1);

    return sb;
  }
}
