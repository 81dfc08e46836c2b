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
 * Binds one actionableItem element in CFG_NS with five simple text children: category,
 * subCategory, issue, action and level.
 */
public class CFGActionableItem extends XMLBase implements HasBuildString {
  //Fields

  public static final long serialVersionUID = 5252009001L;

  private static final String ELEMENT_ACTIONABLEITEM = "actionableItem";

  private static final String ELEMENT_CATEGORY = "category";

  private static final String ELEMENT_SUBCATEGORY = "subCategory";

  private static final String ELEMENT_ISSUE = "issue";

  private static final String ELEMENT_ACTION = "action";

  private static final String ELEMENT_LEVEL = "level";

  /**
   * Expected level values. setLevel accepts any string and does not check it against these.
   */
  public static final String LEVEL_REQUIRED = "REQUIRED";

  public static final String LEVEL_RECOMMENDED = "RECOMMENDED";

  public static final String LEVEL_INFORMATIONAL = "INFORMATIONAL";

  /**
   * Maps the actionableItem local name, in CFG_NS, to the cast constructor. CFGAmServiceResponse
   * uses it to collect its items.
   */
  private static final XMLBaseFactory<CFGActionableItem> FACTORY = new CFGAmServiceFactoryBase<CFGActionableItem>(
      ELEMENT_ACTIONABLEITEM) {
    @Override
    public CFGActionableItem newInstance(Element element) {
      return new CFGActionableItem(element);
    }
  };

  //Member Variables

  /**
   * Simple data element for ElementTag category
   * 
   */
  private CFGElementSimpleText m_category;

  /**
   * Simple data element for ElementTag subCategory
   * 
   */
  private CFGElementSimpleText m_subCategory;

  /**
   * Simple data element for ElementTag issue
   * 
   */
  private CFGElementSimpleText m_issue;

  /**
   * Simple data element for ElementTag action
   * 
   */
  private CFGElementSimpleText m_action;

  /**
   * Simple data element for ElementTag level
   * 
   */
  private CFGElementSimpleText m_level;

  // Factory

  /**
   * Get the factory that generates <b>CFGActionableItem</b> objects from elements.
   */
  public static XMLBaseFactory<CFGActionableItem> getFactory() {
    return FACTORY;
  }

  //Constructor

  /**
   * Create CFGActionableItem
   */
  public CFGActionableItem() {
    super(ELEMENT_ACTIONABLEITEM, CFGAmServiceConstants.CFG_NS);
  }

  /**
   * Copy CFGActionableItem
   * 
   * @param src CFGActionableItem to copy from
   */
  public CFGActionableItem(CFGActionableItem src) {
    // Shallow copy: the child objects are shared with src, so a change to one child is seen
    // through both items.
    super(src);
    setCategory(src.getCategory());
    setSubCategory(src.getSubCategory());
    setIssue(src.getIssue());
    setAction(src.getAction());
    setLevel(src.getLevel());
  }

  /**
   * Cast constructor for CFGActionableItem
   * 
   * @param element Element to cast
   */
  protected CFGActionableItem(Element element) {
    super(element);
    // Each child is looked up under its own local name inside this element.
    setCategory(newInstance(element, CFGElementSimpleText.getFactory(ELEMENT_CATEGORY)));
    setSubCategory(newInstance(element, CFGElementSimpleText.getFactory(ELEMENT_SUBCATEGORY)));
    setIssue(newInstance(element, CFGElementSimpleText.getFactory(ELEMENT_ISSUE)));
    setAction(newInstance(element, CFGElementSimpleText.getFactory(ELEMENT_ACTION)));
    setLevel(newInstance(element, CFGElementSimpleText.getFactory(ELEMENT_LEVEL)));
  }

  // Accessors

  /**
   * Get category
   * 
   * @return Object value in CFGElementSimpleText format
   */
  public CFGElementSimpleText getCategory() {
    return m_category;
  }

  /**
   * Set category
   * 
   * @param category new category value
   */
  public void setCategory(CFGElementSimpleText category) {
    m_category = category;
  }

  /**
   * Set category
   * 
   * @param category new category value
   */
  public void setCategory(String category) {
    // The String overloads always build a new child element, so the field is non-null afterwards.
    // The object overloads may store null.
    m_category = new CFGElementSimpleText(ELEMENT_CATEGORY, category);
  }

  /**
   * Get subCategory
   * 
   * @return Object value in CFGElementSimpleText format
   */
  public CFGElementSimpleText getSubCategory() {
    return m_subCategory;
  }

  /**
   * Set subCategory
   * 
   * @param subCategory new subCategory value
   */
  public void setSubCategory(CFGElementSimpleText subCategory) {
    m_subCategory = subCategory;
  }

  /**
   * Set subCategory
   * 
   * @param subCategory new subCategory value
   */
  public void setSubCategory(String subCategory) {
    m_subCategory = new CFGElementSimpleText(ELEMENT_SUBCATEGORY, subCategory);
  }

  /**
   * Get issue
   * 
   * @return Object value in CFGElementSimpleText format
   */
  public CFGElementSimpleText getIssue() {
    return m_issue;
  }

  /**
   * Set issue
   * 
   * @param issue new issue value
   */
  public void setIssue(CFGElementSimpleText issue) {
    m_issue = issue;
  }

  /**
   * Set issue
   * 
   * @param issue new issue value
   */
  public void setIssue(String issue) {
    m_issue = new CFGElementSimpleText(ELEMENT_ISSUE, issue);
  }

  /**
   * Get action
   * 
   * @return Object value in CFGElementSimpleText format
   */
  public CFGElementSimpleText getAction() {
    return m_action;
  }

  /**
   * Set action
   * 
   * @param action new action value
   */
  public void setAction(CFGElementSimpleText action) {
    m_action = action;
  }

  /**
   * Set action
   * 
   * @param action new action value
   */
  public void setAction(String action) {
    m_action = new CFGElementSimpleText(ELEMENT_ACTION, action);
  }

  /**
   * Get level
   * 
   * @return Object value in CFGElementSimpleText format
   */
  public CFGElementSimpleText getLevel() {
    return m_level;
  }

  /**
   * Set level
   * 
   * @param level new level value
   */
  public void setLevel(CFGElementSimpleText level) {
    m_level = level;
  }

  /**
   * Set level
   * 
   * @param level new level value
   */
  public void setLevel(String level) {
    m_level = new CFGElementSimpleText(ELEMENT_LEVEL, level);
  }

  // XMLBase Implementation

  @Override
  public Element createElement(Document document) {
    // Children are written in this fixed order. Reordering changes the serialized XML.
    Element element = super.createElement(document);
    append(element, getCategory());
    append(element, getSubCategory());
    append(element, getIssue());
    append(element, getAction());
    append(element, getLevel());
    return element;
  }

  @Override
  public int hashCode() {
    // Must cover the same five children as equals, or equal items could hash differently.
    int code = super.hashCode();
    code = HashCodeUtil.hash(code, getCategory());
    code = HashCodeUtil.hash(code, getSubCategory());
    code = HashCodeUtil.hash(code, getIssue());
    code = HashCodeUtil.hash(code, getAction());
    code = HashCodeUtil.hash(code, getLevel());
    return code;
  }

  @Override
  public boolean equals(Object obj) {
    // All five children must match. Keep this list in step with hashCode.
    if (!super.equals(obj) || !(obj instanceof CFGActionableItem))
      return false;
    return ObjectUtil.areReferencesEqual(getCategory(), ((CFGActionableItem) obj).getCategory())
        && ObjectUtil.areReferencesEqual(getSubCategory(), ((CFGActionableItem) obj).getSubCategory())
        && ObjectUtil.areReferencesEqual(getIssue(), ((CFGActionableItem) obj).getIssue())
        && ObjectUtil.areReferencesEqual(getAction(), ((CFGActionableItem) obj).getAction())
        && ObjectUtil.areReferencesEqual(getLevel(), ((CFGActionableItem) obj).getLevel()) ? true : false;
  }

  @Override
  public StringBuilder buildString(StringBuilder sb, int iLevel) {
    // Each child is rendered one indent level deeper than this item.
    sb = super.buildString(sb, iLevel);
    StringUtil.toString(sb, getCategory(), iLevel + 1);
    StringUtil.toString(sb, getSubCategory(), iLevel + 1);
    StringUtil.toString(sb, getIssue(), iLevel + 1);
    StringUtil.toString(sb, getAction(), iLevel + 1);
    StringUtil.toString(sb, getLevel(), iLevel + 1);
    return sb;
  }
}
