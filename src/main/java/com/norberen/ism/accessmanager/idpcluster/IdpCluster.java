package com.norberen.ism.accessmanager.idpcluster;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;

import internal.atlaslite.jcce.interfaces.base.HasBuildString;
import internal.atlaslite.jcce.util.CollectionUtil;
import internal.atlaslite.jcce.util.StringUtil;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;

/**
 * IDP Cluster as returned by AM SVC API.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class IdpCluster implements HasBuildString {

  /*
   * Instance attributes.
   */

  /** Cluster resource URI. */
  private String m_uri;

  /** Base URL. */
  private String m_baseUrl;

  /** Display name. */
  private String m_displayName;

  /** Load OAuth. */
  private boolean m_loadOAuth;

  /** Load STS. */
  private boolean m_loadSts;

  /** Load WS-Fed. */
  private boolean m_loadWsFed;

  /** Load WS-Trust. */
  private boolean m_loadWsTrust;

  /** Cluster is a provider. */
  private boolean m_provider;

  /** Cluster is a consumer. */
  private boolean m_consumer;

  /** Update status. */
  private Update m_update;

  /** Instance identifier. */
  private String m_instanceId;

  /** IDP devices. */
  private final Collection<IdpDevice> m_idpDevices
      = new LinkedHashSet<>();

  /** Cluster health. */
  private String m_clusterHealth;

  /*
   * Constructors.
   */

  /**
   * Construct a new {@link IdpCluster} instance.
   */
  public IdpCluster() {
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
   * @return Base URL.
   */
  @JsonProperty("baseURL")
  public String getBaseUrl() {
    return m_baseUrl;
  }

  /**
   * Sets base URL.
   * @param baseUrl
   *     Base URL.
   */
  public void setBaseUrl(String baseUrl) {
    m_baseUrl = baseUrl;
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
   * @return {@code true} if OAuth is loaded in the IDP instance.
   */
  @JsonIgnore
  public boolean isLoadOAuth() {
    // The boolean accessors are ignored by JSON; the "loadOAuth" field goes through the String
    // pair below instead.
    return m_loadOAuth;
  }

  /**
   * Sets the load OAuth flag.
   * @param loadOAuth
   *     Load OAuth flag.
   */
  @JsonIgnore
  public void setLoadOAuth(boolean loadOAuth) {
    m_loadOAuth = loadOAuth;
  }

  /**
   * @return Load OAuth flag as string.
   */
  @JsonGetter("loadOAuth")
  protected String getLoadOAuth() {
    // Always upper case "TRUE" or "FALSE", written as a JSON string, never as a JSON boolean.
    return isLoadOAuth()
        ? "TRUE"
        : "FALSE";
  }

  /**
   * Sets OAuth load flag from string.
   * @param value
   *     Incoming value.
   */
  @JsonSetter("loadOAuth")
  @SuppressWarnings("unused")
  protected void setLoadOAuth(String value) {
    // Boolean.parseBoolean ignores case, so "true" and "TRUE" both set the flag; null or any other
    // text, such as "yes", clears it.
    setLoadOAuth(Boolean.parseBoolean(value));
  }

  /**
   * @return {@code true} if STS is loaded in the IDP instance.
   */
  @JsonIgnore
  public boolean isLoadSts() {
    return m_loadSts;
  }

  /**
   * Sets the load STS flag.
   * @param loadSts
   *     Load STS flag.
   */
  @JsonIgnore
  public void setLoadSts(boolean loadSts) {
    m_loadSts = loadSts;
  }

  /**
   * @return Load STS flag as string.
   */
  @JsonGetter("loadSTS")
  protected String getLoadSts() {
    return isLoadSts()
        ? "TRUE"
        : "FALSE";
  }

  /**
   * Sets STS load flag from string.
   * @param value
   *     Incoming value.
   */
  @JsonSetter("loadSTS")
  @SuppressWarnings("unused")
  protected void setLoadSts(String value) {
    setLoadSts(Boolean.parseBoolean(value));
  }

  /**
   * @return {@code true} if WS-Fed is loaded in the IDP instance.
   */
  @JsonIgnore
  public boolean isLoadWsFed() {
    return m_loadWsFed;
  }

  /**
   * Sets the load WS-Fed flag.
   * @param loadWsFed
   *     Load WS-Fed flag.
   */
  @JsonIgnore
  public void setLoadWsFed(boolean loadWsFed) {
    m_loadWsFed = loadWsFed;
  }

  /**
   * @return Load WS-Fed flag as string.
   */
  @JsonGetter("loadWSFED")
  protected String getLoadWsFed() {
    return isLoadWsFed()
        ? "TRUE"
        : "FALSE";
  }

  /**
   * Sets WS-Fed load flag from string.
   * @param value
   *     Incoming value.
   */
  @JsonSetter("loadWSFED")
  @SuppressWarnings("unused")
  protected void setLoadWsFed(String value) {
    setLoadWsFed(Boolean.parseBoolean(value));
  }

  /**
   * @return {@code true} if WS-Trust is loaded in the IDP instance.
   */
  @JsonIgnore
  public boolean isLoadWsTrust() {
    return m_loadWsTrust;
  }

  /**
   * Sets the load WS-Trust flag.
   * @param loadWsTrust
   *     Load WS-Trust flag.
   */
  @JsonIgnore
  public void setLoadWsTrust(boolean loadWsTrust) {
    m_loadWsTrust = loadWsTrust;
  }

  /**
   * @return Load WS-Trust flag as string.
   */
  @JsonGetter("loadWSTrust")
  protected String getLoadWsTrust() {
    return isLoadWsTrust()
        ? "TRUE"
        : "FALSE";
  }

  /**
   * Sets WS-Trust load flag from string.
   * @param value
   *     Incoming value.
   */
  @JsonSetter("loadWSTrust")
  @SuppressWarnings("unused")
  protected void setLoadWsTrust(String value) {
    setLoadWsTrust(Boolean.parseBoolean(value));
  }

  /**
   * @return {@code true} if the cluster is a provider.
   */
  @JsonProperty("isProvider")
  public boolean isProvider() {
    // Unlike the load flags, provider and consumer map straight to JSON booleans under
    // "isProvider" and "isConsumer".
    return m_provider;
  }

  /**
   * Sets the provider flag.
   * @param provider
   *     Provider flag.
   */
  public void setProvider(boolean provider) {
    m_provider = provider;
  }

  /**
   * @return {@code true} if the cluster is a consumer.
   */
  @JsonProperty("isConsumer")
  public boolean isConsumer() {
    return m_consumer;
  }

  /**
   * Sets the consumer flag.
   * @param consumer
   *     Consumer flag.
   */
  public void setConsumer(boolean consumer) {
    m_consumer = consumer;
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
    // Starts null, so with NON_NULL inclusion the "update" field is left out of written JSON until
    // set.
    return m_update;
  }

  /**
   * Sets the update status.
   * @param update
   *     Update status.
   */
  public void setUpdate(Update update) {
    m_update = update;
  }

  /**
   * @return IDP devices.
   */
  @JsonProperty("idpDevice")
  public Collection<? extends IdpDevice> getIdpDevices() {
    // Read-only view of the live set, not a copy: later add and remove calls show through it.
    return Collections.unmodifiableCollection(m_idpDevices);
  }

  /**
   * Sets IDP devices.
   * @param devices
   *     Devices.
   */
  public void setIdpDevices(Collection<? extends IdpDevice> devices) {
    // Replaces rather than merges. This object's own getIdpDevices() view must not be passed in,
    // since this clear empties it before it is read.
    m_idpDevices.clear();
    // Null or empty input leaves the cluster with no devices.
    if (!CollectionUtil.isEmpty(devices)) {
      for (IdpDevice d : devices) {
        addIdpDevice(d);
      }
    }
  }

  /**
   * Add an IDP device.
   * @param device
   *     Device.
   */
  @JsonIgnore
  public void addIdpDevice(IdpDevice device) {
    // Null devices are dropped. The set is a LinkedHashSet, so a device equal to one already
    // present on all four IdpDevice fields is not added twice, and insertion order is kept.
    if (device != null) {
      m_idpDevices.add(device);
    }
  }

  /**
   * Remove an IDP device.
   * @param instanceId
   *     Device instance identifier.
   * @return {@code true} if device removed.
   */
  public boolean removeIdpDevice(String instanceId) {
    Iterator<IdpDevice> it = m_idpDevices.iterator();
    while (it.hasNext()) {
      // Only the first device in insertion order with this id is removed; others sharing the id
      // but differing in another field remain.
      if (it.next().getInstanceId().equals(instanceId)) {
        it.remove();
        return true;
      }
    }

    return false;
  }

  /**
   * Remove an IDP device.
   * @param device
   *     Device.
   * @return {@code true} if device removed.
   */
  public boolean removeIdpDevice(IdpDevice device) {
    // Matches by IdpDevice.equals over name, health, id and update, so a device with the same id
    // but another health status is not removed.
    return m_idpDevices.remove(device);
  }

  /**
   * @return Cluster health.
   */
  @JsonProperty("clusterHealth")
  public String getClusterHealth() {
    return m_clusterHealth;
  }

  /**
   * Sets cluster health.
   * @param clusterHealth
   *     Cluster health.
   */
  public void setClusterHealth(String clusterHealth) {
    m_clusterHealth = clusterHealth;
  }

  /*
   * HasBuildString implementation.
   */

  @Override
  public StringBuilder buildString(StringBuilder sb, int iLevel) {
    StringUtil.toStringSimpleClass(sb, this, iLevel);
    StringUtil.toString(sb, "URI", getUri(), iLevel + 1);
    StringUtil.toString(sb, "Base URL", getBaseUrl(), iLevel + 1);
    StringUtil.toString(sb, "Instance identifier", getInstanceId(), iLevel + 1);
    StringUtil.toString(sb, "Display name", getDisplayName(), iLevel + 1);
    StringUtil.toString(sb, "Load OAuth", isLoadOAuth(), iLevel + 1);
    StringUtil.toString(sb, "Provider", isProvider(), iLevel + 1);
    StringUtil.toString(sb, "Consumer", isConsumer(), iLevel + 1);
    StringUtil.toString(sb, "Update", getUpdate(), iLevel + 1);
    // Devices are listed after the scalar fields, one level deeper.
    StringUtil.toString(sb, getIdpDevices(), iLevel + 1);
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
