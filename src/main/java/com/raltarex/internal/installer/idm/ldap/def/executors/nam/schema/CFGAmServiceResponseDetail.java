/*
 * Wraps the detail text of a service response as a detail element in the CFG namespace. The static
 * factory turns a parsed Element into an instance through the protected constructor, which keeps
 * the element's text. createElement builds a fresh element and puts that text back as its content.
 * Equality, hashing and the debug string all start from the base class and then add the detail
 * string.
 */
package com.raltarex.internal.installer.idm.ldap.def.executors.nam.schema;

import internal.atlaslite.jcce.interfaces.base.HasBuildString;
import internal.atlaslite.jcce.util.HashCodeUtil;
import internal.atlaslite.jcce.util.StringUtil;
import internal.atlaslite.jcce.xml.w3c.XMLBase;
import internal.atlaslite.jcce.xml.w3c.XMLBaseFactory;
import internal.atlaslite.jcce.xml.w3c.XMLUtil;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Detail text of the namAmServiceResponse.
 */
public class CFGAmServiceResponseDetail extends XMLBase implements HasBuildString {

    public static final long      serialVersionUID = 5252009001L;
    private static final String   ELEMENT_DETAIL   = "detail";

    /**
     * Single factory kept for the class and keyed on the detail element name. It is the only
     * caller of the protected Element constructor, so getFactory is the way in for parsing.
     */
    private static final XMLBaseFactory<CFGAmServiceResponseDetail>  FACTORY=
            new CFGAmServiceFactoryBase<CFGAmServiceResponseDetail>(ELEMENT_DETAIL)
                    {
                        @Override
                        public CFGAmServiceResponseDetail newInstance(Element element)
                        {
                            return new CFGAmServiceResponseDetail(element);
                        }
                    };

    public static XMLBaseFactory<CFGAmServiceResponseDetail> getFactory(){return FACTORY;}

    //-------------------------------------------------------------------------

    private String m_strDetail;

    //-------------------------------------------------------------------------

    public CFGAmServiceResponseDetail()
    {
        // Creates a detail with no text; getDetail returns null until setDetail runs.
        super(ELEMENT_DETAIL, CFGAmServiceConstants.CFG_NS);
    }

    public CFGAmServiceResponseDetail(CFGAmServiceResponseDetail src)
    {
        super(src);
        // Only the string reference is copied, which is enough because String cannot change.
        setDetail(src.getDetail());
    }

    protected CFGAmServiceResponseDetail(Element element)
    {
        super(element);
        // The detail text is read from the element's text content.
        setDetail(XMLUtil.getText(element));
    }

    public String getDetail() { return m_strDetail; }

    public void setDetail(String strDetail) { m_strDetail = strDetail; }

    @Override
    public Element createElement(Document document)
    {
        Element element = super.createElement(document);
        // Sets the element's text to the detail, the reverse of the Element constructor.
        XMLUtil.setText(element, getDetail());
        return element;
    }

    @Override
    public int hashCode()
    {
        int code = super.hashCode();

        // Adds the detail to the base hash code. equals also depends on the detail, so the two
        // stay consistent.
        code = HashCodeUtil.hash(code, getDetail());

        return code;
    }

    @Override
    public boolean equals(Object obj)
    {
        // Returns false unless the base class agrees and obj is also a detail. Only then are the
        // strings compared.
        if (super.equals(obj) && (obj instanceof CFGAmServiceResponseDetail))
        {
            return StringUtil.areReferencesEqual(getDetail(), ((CFGAmServiceResponseDetail)obj).getDetail());
        }
        return false;
    }

    @Override
    public StringBuilder buildString(StringBuilder sb, int iLevel)
    {
        sb = super.buildString(sb, iLevel);
        // Appends the detail, labelled Detail, indented one level below the base output.
        StringUtil.toString(sb, "Detail", getDetail(), iLevel + 1);

        return sb;
    }

}
