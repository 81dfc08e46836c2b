/*
 * Wraps the boolean text of one XML element, nameIDFormatUseTransient in the
 * CFGAmServiceConstants.CFG_NS namespace, as a typed value. Instances come from a string, a
 * boolean, a copy, or a DOM element through the shared factory, which calls the protected element
 * constructor; each path ends in the boolean setter. createElement writes the value back as "true"
 * or "false" text, and equals, hashCode and buildString each extend the base class result with
 * that boolean.
 */
package com.raltarex.internal.installer.idm.ldap.def.executors.nam.schema;

import internal.atlaslite.jcce.enumerations.TernaryValue;
import internal.atlaslite.jcce.interfaces.base.HasBuildString;
import internal.atlaslite.jcce.util.HashCodeUtil;
import internal.atlaslite.jcce.util.StringUtil;
import internal.atlaslite.jcce.xml.w3c.XMLBase;
import internal.atlaslite.jcce.xml.w3c.XMLBaseFactory;
import internal.atlaslite.jcce.xml.w3c.XMLUtil;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * <p>Java class for the &lt;nameIDFormatUseTransient&gt; element</p>.
 */
public class CFGUseTransient extends XMLBase implements HasBuildString {
    public static final long serialVersionUID = 5252009001L;

    private static final String ELEMENT_USETRANSIENT = "nameIDFormatUseTransient" ;
    /**
     * The factory is bound to the element name; newInstance hands the element to the protected
     * constructor.
     */
    private static final XMLBaseFactory<CFGUseTransient> FACTORY
        = new CFGAmServiceFactoryBase<CFGUseTransient>(ELEMENT_USETRANSIENT) {
        @Override
        public CFGUseTransient newInstance(Element element) { return new CFGUseTransient(element); }
    };

    public static XMLBaseFactory<CFGUseTransient> getFactory() { return FACTORY; }

    /**
     * @return the transient use
     */
    public boolean getUseTransient() { return m_bUseTransient; }

    /**
     * @param bUseTransient the transient use
     */
    public void setUseTransient(boolean bUseTransient) { m_bUseTransient = bUseTransient; }

   /**
    * Create an XML.
    *
    * @param strUseTransient the string is resolved to a boolean.
    */
   public CFGUseTransient(String strUseTransient) {
       super(ELEMENT_USETRANSIENT, CFGAmServiceConstants.CFG_NS);
       // Resolves to the String overload below, not the boolean one.
       setUseTransient(strUseTransient);
   }

    /**
     * Create an XML.
     *
     * @param bUseTransient indicate transient use.
     */
    public CFGUseTransient(boolean bUseTransient) {
        super(ELEMENT_USETRANSIENT, CFGAmServiceConstants.CFG_NS);
        setUseTransient(bUseTransient);
    }

    /**
     * Copy constructor.
     *
     * @param  src the source.
     */
    public CFGUseTransient(CFGUseTransient src) {
        super(src);
        setUseTransient(src.getUseTransient());
    }

    /**
     * Constructor from XML element.
     *
     * @param  element element.
     */
    protected CFGUseTransient(Element element) {
        super(element);
        // The element's text content is parsed with the same string rules as the public setter, so
        // text that doesn't resolve to TRUE loads as false.
        setUseTransient(XMLUtil.getText(element));
    }

    /**
     * Sets the value from a string.
     *
     * @param strUseTransient string to resolve
     */
    public void setUseTransient(String strUseTransient) {
        // StringUtil.validBoolean is given FALSE as its fallback, and only a TRUE result sets
        // true; any other result, including the fallback, stores false.
        setUseTransient(TernaryValue.TRUE == StringUtil.validBoolean(strUseTransient, TernaryValue.FALSE));
    }

    @Override
    public Element createElement(Document document) {
        Element element = super.createElement(document);
        XMLUtil.setText(element, "" + getUseTransient());
        return element;
    }

    @Override
    public int hashCode() {
        int code = super.hashCode();
        code = HashCodeUtil.hash(code, getUseTransient());
        return code;
    }

    @Override
    public boolean equals(Object obj) {
        // Base-class equality must hold first, then the flags must match.
        if (super.equals(obj) && obj instanceof CFGUseTransient) {
            return getUseTransient() == ((CFGUseTransient)obj).getUseTransient();
        }
        return false;
    }

    @Override
    public StringBuilder buildString(StringBuilder sb, int iLevel) {
        sb = super.buildString(sb, iLevel);
        StringUtil.toString(sb, "Use Transient", getUseTransient(), iLevel + 1);
        return sb;
    }

    private boolean m_bUseTransient;
}
