/*
 * Wraps a single text value as an XML element named metadata in the CFG namespace, so it can be
 * parsed from and written back into a DOM tree. A shared factory builds instances from parsed
 * elements through the protected Element constructor, which stores the element text unchanged, and
 * createElement writes the stored text back. Unlike the boolean and integer wrappers, nothing is
 * parsed or converted on the way in or out. equals, hashCode and buildString build on the XMLBase
 * results and add the text.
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

public class CFGServiceProviderMetadata extends XMLBase implements HasBuildString
{
    public static final long serialVersionUID = 5252009001L;

    private static final String ELEMENT_METADATA = "metadata";

    /**
     * Built once and shared by all callers of getFactory; newInstance calls the protected Element
     * constructor.
     */
    private static final XMLBaseFactory<CFGServiceProviderMetadata> FACTORY =
            new CFGAmServiceFactoryBase<CFGServiceProviderMetadata>(ELEMENT_METADATA) {
            
            @Override
            public CFGServiceProviderMetadata newInstance(Element element)
            {
                return new CFGServiceProviderMetadata(element);
            }
        };

    public static XMLBaseFactory<CFGServiceProviderMetadata> getFactory()
    {
        return FACTORY;
    }

    /**
     * Holds the text exactly as given; the setter does no trimming or checking, so it may hold
     * null.
     */
    private String m_strServiceProviderMetadata;

    public CFGServiceProviderMetadata(String strServiceProviderMetadata)
    {
        super(ELEMENT_METADATA, CFGAmServiceConstants.CFG_NS);
        setServiceProviderMetadata(strServiceProviderMetadata);
    }

    public CFGServiceProviderMetadata(CFGServiceProviderMetadata src)
    {
        super(src);
        // The copy takes the source's text after super(src) has copied the XMLBase state.
        setServiceProviderMetadata(src.getServiceProviderMetadata());
    }

    // Only for Factory
    protected CFGServiceProviderMetadata(Element element)
    {
        super(element);
        // Element text is stored as-is, with no conversion.
        setServiceProviderMetadata(XMLUtil.getText(element));
    }

    public String getServiceProviderMetadata()
    {
        return m_strServiceProviderMetadata;
    }

    public void setServiceProviderMetadata(String strServiceProviderMetadata)
    {
        m_strServiceProviderMetadata = strServiceProviderMetadata;

    }

    @Override
    public Element createElement(Document document)
    {
        Element element = super.createElement(document);
        // The stored text is written back unchanged as the element's content.
        XMLUtil.setText(element, getServiceProviderMetadata());
        
        return element;
    }

    @Override
    public int hashCode()
    {
        int code = super.hashCode();
        // The text is folded into the XMLBase hash, matching equals, which also compares it.
        code = HashCodeUtil.hash(code, getServiceProviderMetadata());
        return code;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (        super.equals(obj)
                &&  obj instanceof CFGServiceProviderMetadata
                ) {
            // Runs only after the XMLBase part is equal and the type matches; the two texts are
            // then compared with StringUtil.areReferencesEqual.
            return  StringUtil.areReferencesEqual(getServiceProviderMetadata(), ((CFGServiceProviderMetadata) obj).getServiceProviderMetadata());
        }
        return false;
    }

    @Override
    public StringBuilder buildString(StringBuilder sb, int iLevel)
    {
        sb = super.buildString(sb, iLevel);
        StringUtil.toString(sb, "Metadata", getServiceProviderMetadata(), iLevel+1);
        
        return sb;
    }

}
