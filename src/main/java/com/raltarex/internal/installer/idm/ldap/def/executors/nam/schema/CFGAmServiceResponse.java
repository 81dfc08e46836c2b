package com.raltarex.internal.installer.idm.ldap.def.executors.nam.schema;

import internal.atlaslite.jcce.interfaces.base.HasBuildString;
import internal.atlaslite.jcce.util.HashCodeUtil;
import internal.atlaslite.jcce.util.ObjectUtil;
import internal.atlaslite.jcce.util.StringUtil;
import internal.atlaslite.jcce.xml.w3c.Namespace;
import internal.atlaslite.jcce.xml.w3c.XMLBase;
import internal.atlaslite.jcce.xml.w3c.XMLBaseFactory;
import internal.atlaslite.jcce.xml.w3c.XMLUtil;

import java.util.Collection;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Binds a response element: a code attribute, optional detail and cause children, and any number
 * of actionableItem children.
 */
public class CFGAmServiceResponse extends XMLBase implements HasBuildString {

  //Fields

  public static final long serialVersionUID = 5252009001L;

  private static final String ELEMENT_RESPONSE = "response";

  private static final String ATTRIBUTE_CODE = "code";

  private static final XMLBaseFactory<CFGAmServiceResponse> FACTORY = new CFGAmServiceFactoryBase<CFGAmServiceResponse>(
      ELEMENT_RESPONSE) {
    @Override
    public CFGAmServiceResponse newInstance(Element element) {
      return new CFGAmServiceResponse(element);
    }
  };

  //Member Variables

  /**
   * String value for attribute code
   */
  private String m_strCode;

  /**
   * Single data element for ElementTag detail
   * 
   */
  private CFGAmServiceResponseDetail m_detail;

  /**
   * Single data element for ElementTag cause
   * 
   */
  private CFGAmServiceResponseCause m_cause;

  /**
   * List of ActionableItem data elements
   */
  private Collection<CFGActionableItem> m_actionableItems;

  // Factory

  /**
   * Get the factory that generates <b>CFGAmServiceResponse</b> objects from elements.
   */
  public static XMLBaseFactory<CFGAmServiceResponse> getFactory() {
    return FACTORY;
  }

  //Constructor
  /**
   * Create CFGAmServiceResponse
   */
  public CFGAmServiceResponse() {
    super(ELEMENT_RESPONSE, CFGAmServiceConstants.CFG_NS);
  }

  /**
   * Copy CFGAmServiceResponse
   * 
   * @param src CFGAmServiceResponse to copy from
   */
  public CFGAmServiceResponse(CFGAmServiceResponse src) {
    super(src);
    setCode(src.getCode());
    setDetail(src.getDetail());
    setCause(src.getCause());
    // The actionable item collection itself is shared with src, not copied.
    setActionableItems(src.getActionableItems());
  }

  /**
   * Cast constructor for CFGAmServiceResponse
   * 
   * @param element Element to cast
   */
  protected CFGAmServiceResponse(Element element) {
    super(element);
    // The code attribute is read with no namespace, unlike the child elements, which are in
    // CFG_NS.
    setCode(XMLUtil.getAttributeNS(element, Namespace.NULL, ATTRIBUTE_CODE));
    setDetail(newInstance(element, CFGAmServiceResponseDetail.getFactory()));
    setCause(newInstance(element, CFGAmServiceResponseCause.getFactory()));
    // Gathers every actionableItem child of this element.
    setActionableItems(newCollection(element, CFGActionableItem.getFactory()));
  }

  // Accessors

  /**
   * Get code attribute.
   * 
   * @return Returns the code.
   */
  public String getCode() {
    return m_strCode;
  }

  /**
   * Set code attribute.
   * 
   * @param strCode The code to set.
   */
  public void setCode(String strCode) {
    m_strCode = strCode;
  }

  /**
   * Get detail
   * 
   * @return Object value in CFGAmServiceResponseDetail format
   */
  public CFGAmServiceResponseDetail getDetail() {
    return m_detail;
  }

  /**
   * Set detail
   * 
   * @param detail new detail value
   */
  public void setDetail(CFGAmServiceResponseDetail detail) {
    m_detail = detail;
  }

  /**
   * Get cause
   * 
   * @return Object value in CFGAmServiceResponseCause format
   */
  public CFGAmServiceResponseCause getCause() {
    return m_cause;
  }

  /**
   * Set cause
   * 
   * @param cause new cause value
   */
  public void setCause(CFGAmServiceResponseCause cause) {
    m_cause = cause;
  }

  /**
   * Get actionableItems
   * 
   * @return Collection of CFGActionableItem values
   */
  public Collection<CFGActionableItem> getActionableItems() {
    return m_actionableItems;
  }

  /**
   * Set actionableItems
   * 
   * @param actionableItems new actionableItems value
   */
  public void setActionableItems(Collection<CFGActionableItem> actionableItems) {
    // Stores the caller's collection as is, so later changes to it show through this response.
    m_actionableItems = actionableItems;
  }

  // XMLBase Implementation

  @Override
  public Element createElement(Document document) {
    Element element = super.createElement(document);
    // Written without a namespace, matching how the cast constructor reads it.
    XMLUtil.setAttributeNS(element, Namespace.NULL, ATTRIBUTE_CODE, getCode());
    append(element, getDetail());
    append(element, getCause());
    append(element, getActionableItems());
    return element;
  }

  @Override
  public int hashCode() {
    int code = super.hashCode();
    code = HashCodeUtil.hash(code, getCode());
    code = HashCodeUtil.hash(code, getDetail());
    code = HashCodeUtil.hash(code, getCause());
    code = HashCodeUtil.hash(code, getActionableItems());
    return code;
  }

  @Override
  public boolean equals(Object obj) {
    if (!super.equals(obj) || !(obj instanceof CFGAmServiceResponse))
      return false;
    // The code string is compared with StringUtil. The children are compared with ObjectUtil.
    return StringUtil.areReferencesEqual(getCode(), ((CFGAmServiceResponse) obj).getCode())
        && ObjectUtil.areReferencesEqual(getDetail(), ((CFGAmServiceResponse) obj).getDetail())
        && ObjectUtil.areReferencesEqual(getCause(), ((CFGAmServiceResponse) obj).getCause())
        && ObjectUtil.areReferencesEqual(getActionableItems(), ((CFGAmServiceResponse) obj).getActionableItems()) ? true
            : false;
  }

  @Override
  public StringBuilder buildString(StringBuilder sb, int iLevel) {
    sb = super.buildString(sb, iLevel);
    StringUtil.toString(sb, "Code", getCode(), iLevel + 1);
    StringUtil.toString(sb, getDetail(), iLevel + 1);
    StringUtil.toString(sb, getCause(), iLevel + 1);
    StringUtil.toString(sb, getActionableItems(), iLevel + 1);
    return sb;
  }

}
