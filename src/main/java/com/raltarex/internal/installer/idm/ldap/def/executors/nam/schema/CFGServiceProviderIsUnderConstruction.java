/*
 * Wraps one boolean flag as an XML element named isUnderConstruction in the CFG namespace, so it
 * can be parsed from and written back into a DOM tree. A single shared factory turns parsed
 * elements into instances through the protected Element constructor, which reads the element text,
 * and createElement writes the flag back as text. Text and boolean constructors both store through
 * setters, so every path ends in the same field. equals, hashCode and buildString build on the
 * XMLBase results and add the flag.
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

public class CFGServiceProviderIsUnderConstruction extends XMLBase implements HasBuildString
{
    public static final long serialVersionUID = 5252009001L;

    private static final String ELEMENT_ISUNDERCONSTRUCTION = "isUnderConstruction";

    /**
     * Built once and returned by every getFactory call; newInstance is the caller of the protected
     * Element constructor.
     */
    private static final XMLBaseFactory<CFGServiceProviderIsUnderConstruction> FACTORY =
            new CFGAmServiceFactoryBase<CFGServiceProviderIsUnderConstruction>(ELEMENT_ISUNDERCONSTRUCTION) {
            
            @Override
            public CFGServiceProviderIsUnderConstruction newInstance(Element element)
            {
                return new CFGServiceProviderIsUnderConstruction(element);
            }
        };

    public static XMLBaseFactory<CFGServiceProviderIsUnderConstruction> getFactory()
    {
        return FACTORY;
    }

    /**
     * Starts false until a constructor stores a value through a setter.
     */
    private boolean m_bIsUnderConstruction;

    public CFGServiceProviderIsUnderConstruction(String strIsUnderConstruction)
    {
        super(ELEMENT_ISUNDERCONSTRUCTION, CFGAmServiceConstants.CFG_NS);
        setIsUnderConstruction(strIsUnderConstruction);
    }

    public CFGServiceProviderIsUnderConstruction(boolean bIsUnderConstruction)
    {
        super(ELEMENT_ISUNDERCONSTRUCTION, CFGAmServiceConstants.CFG_NS);
        setIsUnderConstruction(bIsUnderConstruction);
    }

    public CFGServiceProviderIsUnderConstruction(CFGServiceProviderIsUnderConstruction src)
    {
        super(src);
        // The copy takes the flag from the source's getter after super(src) has copied the XMLBase
        // state.
        setIsUnderConstruction(src.getIsUnderConstruction());
    }

    // Only for Factory
    protected CFGServiceProviderIsUnderConstruction(Element element)
    {
        super(element);
        // Element text is interpreted by the String setter, so empty or unrecognised text ends up
        // as false unless validBoolean returns TRUE for it.
        setIsUnderConstruction(XMLUtil.getText(element));
    }

    public boolean getIsUnderConstruction()
    {
        return m_bIsUnderConstruction;
    }

    public void setIsUnderConstruction(String strIsUnderConstruction)
    {
        // The comparison with TernaryValue.TRUE collapses the three-valued result to a boolean:
        // TRUE gives true, every other result gives false; TernaryValue.FALSE is passed as the
        // second argument.
        setIsUnderConstruction(TernaryValue.TRUE==StringUtil.validBoolean(strIsUnderConstruction, TernaryValue.FALSE));
    }

    public void setIsUnderConstruction(boolean bIsUnderConstruction)
    {
        m_bIsUnderConstruction = bIsUnderConstruction;
    }

    @Override
    public Element createElement(Document document)
    {
        Element element = super.createElement(document);
        // The flag is written as the text true or false, produced by string concatenation.
        XMLUtil.setText(element, (""+getIsUnderConstruction()));
        
        return element;
    }

    @Override
    public int hashCode()
    {
        int code = super.hashCode();
        // The flag is folded into the XMLBase hash so that objects equal under equals, which also
        // compares the flag, share a hash.
        code = HashCodeUtil.hash(code, getIsUnderConstruction());
        return code;
    }

    @Override
    public boolean equals(Object obj)
    {
        // Both the XMLBase equality and the type check must pass before the two flags are
        // compared.
        if (        super.equals(obj)
                &&  obj instanceof CFGServiceProviderIsUnderConstruction
                ) {
            return  getIsUnderConstruction() == ((CFGServiceProviderIsUnderConstruction) obj).getIsUnderConstruction();
        }
        return false;
    }

    @Override
    public StringBuilder buildString(StringBuilder sb, int iLevel)
    {
        sb = super.buildString(sb, iLevel);
        StringUtil.toString(sb, "Is Under Construction", getIsUnderConstruction(), iLevel+1);
        
        return sb;
    }

}
