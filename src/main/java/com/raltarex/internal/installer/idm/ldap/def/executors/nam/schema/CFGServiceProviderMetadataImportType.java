/*
 * Wraps one integer import type as an XML element named metadataImportType in the CFG namespace,
 * so it can be parsed from and written back into a DOM tree. A shared factory builds instances
 * from parsed elements through the protected Element constructor, which parses the element text as
 * a decimal integer, and createElement writes the number back as text. Text that cannot be parsed
 * is logged at FINE and leaves the stored value unchanged. buildString labels the codes 0 as URL,
 * 1 as XML and 2 as Manual.
 */
package com.raltarex.internal.installer.idm.ldap.def.executors.nam.schema;

import internal.atlaslite.jcce.interfaces.base.HasBuildString;
import internal.atlaslite.jcce.util.HashCodeUtil;
import internal.atlaslite.jcce.util.StringUtil;
import internal.atlaslite.jcce.xml.w3c.XMLBase;
import internal.atlaslite.jcce.xml.w3c.XMLBaseFactory;
import internal.atlaslite.jcce.xml.w3c.XMLUtil;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CFGServiceProviderMetadataImportType extends XMLBase implements HasBuildString
{
    public static final long serialVersionUID = 5252009001L;

    private static final String ELEMENT_METADATAIMPORTTYPE = "metadataImportType";

    /**
     * Built once and returned by every getFactory call; newInstance calls the protected Element
     * constructor.
     */
    private static final XMLBaseFactory<CFGServiceProviderMetadataImportType> FACTORY =
            new CFGAmServiceFactoryBase<CFGServiceProviderMetadataImportType>(ELEMENT_METADATAIMPORTTYPE) {
            
            @Override
            public CFGServiceProviderMetadataImportType newInstance(Element element)
            {
                return new CFGServiceProviderMetadataImportType(element);
            }
        };

    public static XMLBaseFactory<CFGServiceProviderMetadataImportType> getFactory()
    {
        return FACTORY;
    }

    /**
     * Java's default of 0 remains when parsing fails in a String constructor, so bad text reads as
     * the code buildString labels URL.
     */
    private int m_iMetadataImportType;

    public CFGServiceProviderMetadataImportType(String strMetadataImportType)
    {
        super(ELEMENT_METADATAIMPORTTYPE, CFGAmServiceConstants.CFG_NS);
        setMetadataImportType(strMetadataImportType);
    }

    public CFGServiceProviderMetadataImportType(int iMetadataImportType)
    {
        super(ELEMENT_METADATAIMPORTTYPE, CFGAmServiceConstants.CFG_NS);
        setMetadataImportType(iMetadataImportType);
    }

    public CFGServiceProviderMetadataImportType(CFGServiceProviderMetadataImportType src)
    {
        super(src);
        setMetadataImportType(src.getMetadataImportType());
    }

    // Only for Factory
    protected CFGServiceProviderMetadataImportType(Element element)
    {
        super(element);
        // Element text goes through the String setter; for example text 1 stores 1, while text x
        // leaves the field at 0.
        setMetadataImportType(XMLUtil.getText(element));
    }

    public int getMetadataImportType()
    {
        return m_iMetadataImportType;
    }

    public void setMetadataImportType(String strMetadataImportType)
    {
        // Integer.parseInt throws NumberFormatException for null, empty, non-numeric or padded
        // text such as " 2".
        try {
            setMetadataImportType(Integer.parseInt(strMetadataImportType));
        } catch (NumberFormatException nfe) {
            // The exception is only logged at FINE, so the caller gets no signal and the field
            // keeps whatever value it held before.
            Logger.getLogger(this.getClass().getName()).log(Level.FINE, "Caught Exception", nfe);
        }
    }

    public void setMetadataImportType(int iMetadataImportType)
    {
        m_iMetadataImportType = iMetadataImportType;
    }

    @Override
    public Element createElement(Document document)
    {
        Element element = super.createElement(document);
        // The integer is written as its decimal text, which parseInt reads back to the same value.
        XMLUtil.setText(element, (""+getMetadataImportType()));
        
        return element;
    }

    @Override
    public int hashCode()
    {
        int code = super.hashCode();
        // The code is folded into the XMLBase hash, matching equals, which compares it.
        code = HashCodeUtil.hash(code, getMetadataImportType());
        return code;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (        super.equals(obj)
                &&  obj instanceof CFGServiceProviderMetadataImportType
                ) {
            // Runs only after the XMLBase part is equal and the type matches; the codes are
            // compared as plain ints.
            return  getMetadataImportType() == ((CFGServiceProviderMetadataImportType) obj).getMetadataImportType();
        }
        return false;
    }

    @Override
    public StringBuilder buildString(StringBuilder sb, int iLevel)
    {
        sb = super.buildString(sb, iLevel);
        StringUtil.toString(sb, "Import Type (0=URL, 1=XML, 2=Manual)", getMetadataImportType(), iLevel+1);
        
        return sb;
    }

}
