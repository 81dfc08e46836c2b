/*
 * Wraps a single protocol string as an XML element named protocol in the CFG namespace, so it can
 * be parsed from and written back into a DOM tree. A shared factory turns parsed elements into
 * instances through the protected Element constructor, which stores the element text unchanged,
 * and createElement writes it back. No parsing or validation takes place, so any text, including
 * null, may be stored. equals, hashCode and buildString extend the XMLBase results with the
 * protocol text.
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

public class CFGServiceProviderProtocol extends XMLBase implements HasBuildString
{
    public static final long serialVersionUID = 5252009001L;

    private static final String ELEMENT_PROTOCOL = "protocol";

    /**
     * Built once and shared; newInstance is the caller of the protected Element constructor.
     */
    private static final XMLBaseFactory<CFGServiceProviderProtocol> FACTORY =
            new CFGAmServiceFactoryBase<CFGServiceProviderProtocol>(ELEMENT_PROTOCOL) {
            
            @Override
            public CFGServiceProviderProtocol newInstance(Element element)
            {
                return new CFGServiceProviderProtocol(element);
            }
        };

    public static XMLBaseFactory<CFGServiceProviderProtocol> getFactory()
    {
        return FACTORY;
    }

    private String m_strProtocol;

    public CFGServiceProviderProtocol(String strProtocol)
    {
        super(ELEMENT_PROTOCOL, CFGAmServiceConstants.CFG_NS);
        setProtocol(strProtocol);
    }

    public CFGServiceProviderProtocol(CFGServiceProviderProtocol src)
    {
        super(src);
        // The copy takes the source's protocol after super(src) has copied the XMLBase state.
        setProtocol(src.getProtocol());
    }

    // Only for Factory
    protected CFGServiceProviderProtocol(Element element)
    {
        super(element);
        // Element text is stored unchanged.
        setProtocol(XMLUtil.getText(element));
    }

    public String getProtocol()
    {
        return m_strProtocol;
    }

    public void setProtocol(String strProtocol)
    {
        m_strProtocol = strProtocol;

    }

    @Override
    public Element createElement(Document document)
    {
        Element element = super.createElement(document);
        // The stored text becomes the element's content as-is.
        XMLUtil.setText(element, getProtocol());
        
        return element;
    }

    @Override
    public int hashCode()
    {
        int code = super.hashCode();
        // The protocol is folded into the XMLBase hash, matching equals, which compares it.
        code = HashCodeUtil.hash(code, getProtocol());
        return code;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (        super.equals(obj)
                &&  obj instanceof CFGServiceProviderProtocol
                ) {
            // Reached only when the XMLBase part is equal and the type matches; the texts are then
            // compared with StringUtil.areReferencesEqual.
            return  StringUtil.areReferencesEqual(getProtocol(), ((CFGServiceProviderProtocol) obj).getProtocol());
        }
        return false;
    }

    @Override
    public StringBuilder buildString(StringBuilder sb, int iLevel)
    {
        sb = super.buildString(sb, iLevel);
        StringUtil.toString(sb, "Protocol", getProtocol(), iLevel+1);
        
        return sb;
    }

}
