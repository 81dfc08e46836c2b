/*
 * Wraps one boolean flag as an XML element named nameIDFormatUseEMail in the CFG namespace, so it
 * can be parsed from and written back into a DOM tree. A shared factory builds instances from
 * parsed elements through the protected Element constructor, which reads the element text, and
 * createElement writes the flag back as text. Text and boolean inputs both go through setters into
 * the same field. equals, hashCode and buildString extend the XMLBase results with the flag.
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

public class CFGUseEMail extends XMLBase implements HasBuildString
{
    public static final long serialVersionUID = 5252009001L;

    /**
     * The element name differs from the class name; parsing and writing both use this name.
     */
    private static final String ELEMENT_USEEMAIL = "nameIDFormatUseEMail";

    /**
     * Built once and returned by every getFactory call; newInstance calls the protected Element
     * constructor.
     */
    private static final XMLBaseFactory<CFGUseEMail> FACTORY =
        new CFGAmServiceFactoryBase<CFGUseEMail>(ELEMENT_USEEMAIL) {
        
        @Override
        public CFGUseEMail newInstance(Element element)
        {
            return new CFGUseEMail(element);
        }
    };

    public static XMLBaseFactory<CFGUseEMail> getFactory()
    {
        return FACTORY;
    }

    private boolean m_bUseEMail;

    public CFGUseEMail(String strUseEMail)
    {
        super(ELEMENT_USEEMAIL, CFGAmServiceConstants.CFG_NS);
        setUseEMail(strUseEMail);
    }

    public CFGUseEMail(boolean bUseEMail)
    {
        super(ELEMENT_USEEMAIL, CFGAmServiceConstants.CFG_NS);
        setUseEMail(bUseEMail);
    }

    public CFGUseEMail(CFGUseEMail src)
    {
        super(src);
        setUseEMail(src.getUseEMail());
    }

    // Only for Factory
    protected CFGUseEMail(Element element)
    {
        super(element);
        // Element text goes through the String setter, so any text for which validBoolean does not
        // return TernaryValue.TRUE gives false.
        setUseEMail(XMLUtil.getText(element));
    }

    public boolean getUseEMail()
    {
        return m_bUseEMail;
    }

    public void setUseEMail(String strUseEMail)
    {
        // Only a TernaryValue.TRUE result sets the flag; TernaryValue.FALSE is passed as the
        // second argument, and every other result stores false.
        setUseEMail(TernaryValue.TRUE==StringUtil.validBoolean(strUseEMail, TernaryValue.FALSE));
    }

    public void setUseEMail(boolean bUseEMail)
    {
        m_bUseEMail = bUseEMail;
    }

    @Override
    public Element createElement(Document document)
    {
        Element element = super.createElement(document);
        // The flag is written as the text true or false, produced by concatenating with an empty
        // string.
        XMLUtil.setText(element, (""+getUseEMail()));
        
        return element;
    }

    @Override
    public int hashCode()
    {
        int code = super.hashCode();
        code = HashCodeUtil.hash(code, getUseEMail());
        return code;
    }

    @Override
    public boolean equals(Object obj)
    {
        // The XMLBase part must be equal and the other object must be a CFGUseEMail before the
        // flags are compared.
        if (        super.equals(obj)
                &&  obj instanceof CFGUseEMail
        ) {
            return  getUseEMail() == ((CFGUseEMail) obj).getUseEMail();
        }
        return false;
    }

    @Override
    public StringBuilder buildString(StringBuilder sb, int iLevel)
    {
        sb = super.buildString(sb, iLevel);
        StringUtil.toString(sb, "Use EMail", getUseEMail(), iLevel+1);
        
        return sb;
    }

}
