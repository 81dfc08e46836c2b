package com.raltarex.internal.installer.idm.ldap.def.executors.nam.schema;

import internal.atlaslite.jcce.interfaces.base.HasBuildString;
import internal.atlaslite.jcce.util.HashCodeUtil;
import internal.atlaslite.jcce.util.ObjectUtil;
import internal.atlaslite.jcce.util.StringUtil;
import internal.atlaslite.jcce.xml.w3c.XMLBase;
import internal.atlaslite.jcce.xml.w3c.XMLBaseFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Binds the amService element. It carries a response plus cluster, SAML attribute map and service
 * provider data, each as its own child element.
 */
public class CFGAmService extends XMLBase implements HasBuildString {
  //Fields

  public static final long serialVersionUID = 5252009001L;

  private static final String ELEMENT_AMSERVICE = "amService";

  private static final XMLBaseFactory<CFGAmService> FACTORY = new CFGAmServiceFactoryBase<CFGAmService>(
      ELEMENT_AMSERVICE) {
    @Override
    public CFGAmService newInstance(Element element) {
      return new CFGAmService(element);
    }
  };

  //Member Variables
  /**
   * List of ClusterList data elements
   */
  private CFGClusterList m_clusterList;

  /**
   * Single data element for ElementTag cluster
   * 
   */
  private CFGCluster m_cluster;

  /**
   * List of SamlAttributeMapList data elements
   */
  private CFGSamlAttributeMapList m_samlAttributeMapList;

  /**
   * Single data element for ElementTag samlAttributeMap
   * 
   */
  private CFGSamlAttributeMap m_samlAttributeMap;

  /**
   * List of ServiceProviderList data elements
   */
  private CFGServiceProviderList m_serviceProviderList;

  /**
   * Single data element for ElementTag response
   * 
   */
  private CFGAmServiceResponse m_response;

  // Factory

  /**
   * Get the factory that generates <b>CFGAmService</b> objects from elements.
   */
  public static XMLBaseFactory<CFGAmService> getFactory() {
    return FACTORY;
  }

  //Constructor
  /**
   * Create CFGAmService
   */
  public CFGAmService() {
    super(ELEMENT_AMSERVICE, CFGAmServiceConstants.CFG_NS);
  }

  /**
   * Copy CFGAmService
   * 
   * @param src CFGAmService to copy from
   */
  public CFGAmService(CFGAmService src) {
    // Shallow copy: all six children are shared with src, not duplicated.
    super(src);
    setClusterList(src.getClusterList());
    setCluster(src.getCluster());
    setSamlAttributeMapList(src.getSamlAttributeMapList());
    setSamlAttributeMap(src.getSamlAttributeMap());
    setAmServiceReponse(src.getAmServiceReponse());
    setServiceProviderList(src.getServiceProviderList());
  }

  /**
   * Cast constructor for CFGAmService
   * 
   * @param element Element to cast
   */
  protected CFGAmService(Element element) {
    super(element);
    // Each child is found by the local name its factory was created with.
    setAmServiceReponse(newInstance(element, CFGAmServiceResponse.getFactory()));
    setClusterList(newInstance(element, CFGClusterList.getFactory()));
    setCluster(newInstance(element, CFGCluster.getFactory()));
    setSamlAttributeMapList(newInstance(element, CFGSamlAttributeMapList.getFactory()));
    setSamlAttributeMap(newInstance(element, CFGSamlAttributeMap.getFactory()));
    setServiceProviderList(newInstance(element, CFGServiceProviderList.getFactory()));
  }

  // Accessors

  /**
   * Get clusterList
   * 
   * @return Object value in CFGClusterList format
   */
  public CFGClusterList getClusterList() {
    return m_clusterList;
  }

  /**
   * Set clusterList
   * 
   * @param clusterList new clusterList value
   */
  public void setClusterList(CFGClusterList clusterList) {
    m_clusterList = clusterList;
  }

  /**
   * Get cluster
   * 
   * @return Object value in CFGCluster format
   */
  public CFGCluster getCluster() {
    return m_cluster;
  }

  /**
   * Set cluster
   * 
   * @param cluster new cluster value
   */
  public void setCluster(CFGCluster cluster) {
    m_cluster = cluster;
  }

  /**
   * Get samlAttributeMapList
   * 
   * @return Object value in CFGSamlAttributeMapList format
   */
  public CFGSamlAttributeMapList getSamlAttributeMapList() {
    return m_samlAttributeMapList;
  }

  /**
   * Set samlAttributeMapList
   * 
   * @param samlAttributeMapList new samlAttributeMapList value
   */
  public void setSamlAttributeMapList(CFGSamlAttributeMapList samlAttributeMapList) {
    m_samlAttributeMapList = samlAttributeMapList;
  }

  /**
   * Get samlAttributeMap
   * 
   * @return Object value in CFGSamlAttributeMap format
   */
  public CFGSamlAttributeMap getSamlAttributeMap() {
    return m_samlAttributeMap;
  }

  /**
   * Set samlAttributeMap
   * 
   * @param samlAttributeMap new samlAttributeMap value
   */
  public void setSamlAttributeMap(CFGSamlAttributeMap samlAttributeMap) {
    m_samlAttributeMap = samlAttributeMap;
  }

  /**
   * Get serviceProviderList
   * 
   * @return Object value in CFGServiceProviderList format
   */
  public CFGServiceProviderList getServiceProviderList() {
    return m_serviceProviderList;
  }

  /**
   * Set serviceProviderList
   * 
   * @param serviceProviderList new serviceProviderList value
   */
  public void setServiceProviderList(CFGServiceProviderList serviceProviderList) {
    m_serviceProviderList = serviceProviderList;
  }

  public void setAmServiceReponse(CFGAmServiceResponse response) {
    this.m_response = response;
  }

  public CFGAmServiceResponse getAmServiceReponse() {
    return m_response;
  }

  // XMLBase Implementation

  @Override
  public Element createElement(Document document) {
    Element element = super.createElement(document);
    // Serialization order is response, clusterList, cluster, samlAttributeMapList,
    // samlAttributeMap, serviceProviderList. Reordering changes the XML produced.
    append(element, getAmServiceReponse());
    append(element, getClusterList());
    append(element, getCluster());
    append(element, getSamlAttributeMapList());
    append(element, getSamlAttributeMap());
    append(element, getServiceProviderList());
    return element;
  }

  @Override
  public int hashCode() {
    int code = super.hashCode();
    // Covers the same six children as equals. Add any new child to both.
    code = HashCodeUtil.hash(code, getAmServiceReponse());
    code = HashCodeUtil.hash(code, getClusterList());
    code = HashCodeUtil.hash(code, getCluster());
    code = HashCodeUtil.hash(code, getSamlAttributeMapList());
    code = HashCodeUtil.hash(code, getSamlAttributeMap());
    code = HashCodeUtil.hash(code, getServiceProviderList());
    return code;
  }

  @Override
  public boolean equals(Object obj) {
    if (!super.equals(obj) || !(obj instanceof CFGAmService))
      return false;
    // The comparison order differs from hashCode, but the same six children are checked, and all
    // must match.
    return ObjectUtil.areReferencesEqual(getAmServiceReponse(), ((CFGAmService) obj).getAmServiceReponse())
        && ObjectUtil.areReferencesEqual(getClusterList(), ((CFGAmService) obj).getClusterList())
        && ObjectUtil.areReferencesEqual(getCluster(), ((CFGAmService) obj).getCluster())
        && ObjectUtil.areReferencesEqual(getServiceProviderList(), ((CFGAmService) obj).getServiceProviderList())
        && ObjectUtil.areReferencesEqual(getSamlAttributeMapList(), ((CFGAmService) obj).getSamlAttributeMapList())
        && ObjectUtil.areReferencesEqual(getSamlAttributeMap(), ((CFGAmService) obj).getSamlAttributeMap()) ? true
            : false;
  }

  @Override
  public StringBuilder buildString(StringBuilder sb, int iLevel) {
    // Children print in the same order they are serialized, one level deeper.
    sb = super.buildString(sb, iLevel);
    StringUtil.toString(sb, getAmServiceReponse(), iLevel + 1);
    StringUtil.toString(sb, getClusterList(), iLevel + 1);
    StringUtil.toString(sb, getCluster(), iLevel + 1);
    StringUtil.toString(sb, getSamlAttributeMapList(), iLevel + 1);
    StringUtil.toString(sb, getSamlAttributeMap(), iLevel + 1);
    StringUtil.toString(sb, getServiceProviderList(), iLevel + 1);
    return sb;
  }

}
