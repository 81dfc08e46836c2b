package com.norberen.ism.accessmanager.idpcluster;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norberen.ism.accessmanager.amsvc.HealthStatus;

import internal.atlaslite.jcce.interfaces.base.HasBuildString;
import internal.atlaslite.jcce.util.StringUtil;

/**
 * IDP Cluster health as returned by AM SVC API.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ClusterHealth implements HasBuildString {

  /*
   * Instance attributes.
   */

  /** Cluster resource URI. */
  private String m_uri;

  /** Display name. */
  private String m_displayName;

  /** Instance identifier. */
  private String m_instanceId;

  /** Cluster health status. */
  private HealthStatus m_status = HealthStatus.RED;

  /*
   * Constructors.
   */

  /**
   * Construct a new {@link ClusterHealth} instance.
   */
  public ClusterHealth() {
    // Nothing to do.
  }

  /*
   * Public API.
   */

  /**
   * @return Cluster resource URI.
   */
  @JsonProperty("uri")
  public String getUri() {
    return m_uri;
  }

  /**
   * Sets resource URI.
   * @param uri
   *     URI.
   */
  public void setUri(String uri) {
    m_uri = uri;
  }

  /**
   * @return Display name.
   */
  @JsonProperty("displayName")
  public String getDisplayName() {
    return m_displayName;
  }

  /**
   * Sets display name.
   * @param displayName
   *     Display name.
   */
  public void setDisplayName(String displayName) {
    m_displayName = displayName;
  }

  /**
   * @return Instance identifier.
   */
  @JsonProperty("instanceID")
  public String getInstanceId() {
    return m_instanceId;
  }

  /**
   * Sets instance identifier.
   * @param id
   *     Instance identifier.
   */
  public void setInstanceId(String id) {
    m_instanceId = id;
  }

  /**
   * @return Cluster health status.
   */
  @JsonProperty("status")
  public HealthStatus getStatus() {
    // Stays RED when the response has no "status" field, since RED is the field's initial value.
    return m_status;
  }

  /**
   * Sets cluster health status.
   * @param status
   *     Status.
   */
  public void setStatus(HealthStatus status) {
    // No null check: passing null replaces the RED default with null.
    m_status = status;
  }

  /*
   * HasBuildString implementation.
   * ------------------------------
   */

  @Override
  public StringBuilder buildString(StringBuilder sb, int iLevel) {
    // Class name at iLevel, then each field one level deeper; toString starts at level 0.
    StringUtil.toStringSimpleClass(sb, this, iLevel);
    StringUtil.toString(sb, "URI", getUri(), iLevel + 1);
    StringUtil.toString(sb, "Display name", getDisplayName(), iLevel + 1);
    StringUtil.toString(sb, "Instance identifier", getInstanceId(), iLevel + 1);
    StringUtil.toString(sb, "Status", getStatus(), iLevel + 1);
    return sb;
  }

  /*
   * Object overrides.
   */

  @Override
  public final String toString() {
    // 1024 is only the initial capacity; the builder grows if the text is longer.
    return buildString(new StringBuilder(1024), 0).toString();
  }
}
