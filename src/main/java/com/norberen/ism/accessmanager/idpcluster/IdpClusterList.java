package com.norberen.ism.accessmanager.idpcluster;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import internal.atlaslite.jcce.interfaces.base.HasBuildString;
import internal.atlaslite.jcce.util.CollectionUtil;
import internal.atlaslite.jcce.util.StringUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

/**
 * IDP Cluster list as returned by AM SVC API.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class IdpClusterList implements HasBuildString {

  /*
   * Instance attributes.
   */

  /** Cluster resource URI. */
  private String m_uri;

  /** Total number of clusters. */
  private int m_total;

  /** Overall cluster heath. */
  private String m_overallClusterHealth;

  /** IDP cluster health. */
  private String m_idpClusterHealth;

  /** IDP clusters. */
  private final Collection<IdpCluster> m_idpClusters = new ArrayList<>();

  /*
   * Constructors.
   */

  /**
   * Construct a new {@link IdpClusterList} instance.
   */
  public IdpClusterList() {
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
    // Response fields without a matching property are ignored on read, so extra fields from the
    // service do not fail parsing.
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
   * @return Total number of clusters.
   */
  @JsonProperty("total")
  public int getTotal() {
    // Taken as received; it is not derived from or checked against the size of getIdpClusters().
    return m_total;
  }

  /**
   * Sets total number of clusters.
   * @param total
   *     Total.
   */
  public void setTotal(int total) {
    m_total = total;
  }

  /**
   * @return Overall cluster health.
   */
  @JsonProperty("overallClusterHealth")
  public String getOverallClusterHealth() {
    return m_overallClusterHealth;
  }

  /**
   * Sets overall cluster health.
   * @param health
   *     Health.
   */
  public void setOverallClusterHealth(String health) {
    m_overallClusterHealth = health;
  }

  /**
   * @return IDP cluster health.
   */
  @JsonProperty("idpClusterHealth")
  public String getIdpClusterHealth() {
    return m_idpClusterHealth;
  }

  /**
   * Sets IDP cluster health.
   * @param health
   *     Health.
   */
  public void setIdpClusterHealth(String health) {
    m_idpClusterHealth = health;
  }

  /**
   * @return IDP clusters.
   */
  @JsonProperty("idpCluster")
  public Collection<? extends IdpCluster> getIdpClusters() {
    // Read-only view over the internal list, not a copy, so it reflects later setIdpClusters
    // calls. The list is an ArrayList, so order and duplicates are kept.
    return Collections.unmodifiableCollection(m_idpClusters);
  }

  /**
   * Sets IDP clusters.
   * @param clusters
   *     Clusters.
   */
  public void setIdpClusters(Collection<? extends IdpCluster> clusters) {
    // Fills the list owned by this object; the field is final and is never swapped for the
    // caller's collection.
    CollectionUtil.copy(m_idpClusters, clusters);
  }

  /*
   * HasBuildString implementation.
   */

  @Override
  public StringBuilder buildString(StringBuilder sb, int iLevel) {
    // Class name at iLevel, fields one level deeper, clusters last.
    StringUtil.toStringSimpleClass(sb, this, iLevel);
    StringUtil.toString(sb, "URI", getUri(), iLevel + 1);
    StringUtil.toString(sb, "Total", getTotal(), iLevel + 1);
    StringUtil.toString(sb, "Overall cluster health", getOverallClusterHealth(), iLevel + 1);
    StringUtil.toString(sb, "IDP cluster health", getIdpClusterHealth(), iLevel + 1);
    StringUtil.toString(sb, getIdpClusters(), iLevel + 1);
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
