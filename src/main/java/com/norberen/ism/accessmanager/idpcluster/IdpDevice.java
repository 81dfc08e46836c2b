package com.norberen.ism.accessmanager.idpcluster;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import internal.atlaslite.jcce.interfaces.base.HasBuildString;
import internal.atlaslite.jcce.util.HashCodeUtil;
import internal.atlaslite.jcce.util.StringUtil;

/**
 * IDP device as returned by AM SVC API.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class IdpDevice implements HasBuildString {

  /*
   * Instance attributes.
   */

  /** Display name. */
  private String m_displayName;

  /** Health status. */
  private String m_healthStatus;

  /** Instance identifier. */
  private String m_instanceId;

  /** Update status. */
  private Update m_update;

  /*
   * Constructors.
   */

  /**
   * Construct a new {@link IdpDevice} instance.
   */
  public IdpDevice() {
    // Nothing to do.
  }

  /*
   * Public API.
   */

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
   * @return Health status.
   */
  @JsonProperty("healthStatus")
  public String getHealthStatus() {
    return m_healthStatus;
  }

  /**
   * Sets health status.
   * @param status
   *     Status.
   */
  public void setHealthStatus(String status) {
    // Fields are mutable and all feed hashCode; changing a device after adding it to an IdpCluster
    // set changes its hash, so later removal by object may miss it.
    m_healthStatus = status;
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
   * @return Update status.
   */
  @JsonProperty("update")
  public Update getUpdate() {
    return m_update;
  }

  /**
   * Sets update status.
   * @param update
   *     Update status.
   */
  public void setUpdate(Update update) {
    m_update = update;
  }

  /*
   * Object overrides.
   */

  @Override
  public int hashCode() {
    // Uses the same four fields as equals; keep the two in step, since IdpCluster stores devices
    // in a LinkedHashSet.
    int code = HashCodeUtil.hash(0, getDisplayName());
    code = HashCodeUtil.hash(code, getHealthStatus());
    code = HashCodeUtil.hash(code, getInstanceId());
    code = HashCodeUtil.hash(code, getUpdate());
    return code;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof IdpDevice)) {
      return false;
    }

    // The three strings compare through StringUtil.areReferencesEqual; Update is an enum, so == is
    // enough for it.
    return StringUtil.areReferencesEqual(
        getDisplayName(),
        ((IdpDevice) obj).getDisplayName()
    )
        && StringUtil.areReferencesEqual(
            getHealthStatus(),
            ((IdpDevice) obj).getHealthStatus()
        )
        && StringUtil.areReferencesEqual(
            getInstanceId(),
            ((IdpDevice) obj).getInstanceId()
        )
        && getUpdate() == ((IdpDevice) obj).getUpdate();
  }

  /*
   * HasBuildString implementation.
   * ------------------------------
   */

  @Override
  public StringBuilder buildString(StringBuilder sb, int iLevel) {
    StringUtil.toStringSimpleClass(sb, this, iLevel);
    StringUtil.toString(sb, "Display name", getDisplayName(), iLevel + 1);
    StringUtil.toString(sb, "Health status", getHealthStatus(), iLevel + 1);
    StringUtil.toString(sb, "Instance identifier", getInstanceId(), iLevel + 1);
    StringUtil.toString(sb, "Update", getUpdate(), iLevel + 1);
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
