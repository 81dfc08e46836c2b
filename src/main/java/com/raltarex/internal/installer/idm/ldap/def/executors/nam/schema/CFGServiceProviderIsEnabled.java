/*
 * Wraps one boolean flag as an XML element named isEnabled in the CFG namespace, so the flag can
 * be read from and written back into a DOM tree. A shared factory builds instances from parsed
 * elements through the protected Element constructor, which reads the element text, while
 * createElement does the reverse by writing the flag out as text. Every constructor stores its
 * value through a setter, so text input and boolean input end in the same field. equals, hashCode
 * and buildString each extend the XMLBase result with the flag.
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

public class CFGServiceProviderIsEnabled extends XMLBase implements HasBuildString
{
    public static final long serialVersionUID = 5252009001L;

    private static final String ELEMENT_ISENABLED = "isEnabled";

    /**
     * Created once and shared by all callers of getFactory; its newInstance is the route by which
     * parsed elements reach the protected Element constructor.
     */
    private static final XMLBaseFactory<CFGServiceProviderIsEnabled> FACTORY =
            new CFGAmServiceFactoryBase<CFGServiceProviderIsEnabled>(ELEMENT_ISENABLED) {
            
            @Override
            public CFGServiceProviderIsEnabled newInstance(Element element)
            {
                return new CFGServiceProviderIsEnabled(element);
            }
        };

    public static XMLBaseFactory<CFGServiceProviderIsEnabled> getFactory()
    {
        return FACTORY;
    }

    private boolean m_bIsEnabled;

    public CFGServiceProviderIsEnabled(String strIsEnabled)
    {
        super(ELEMENT_ISENABLED, CFGAmServiceConstants.CFG_NS);
        setIsEnabled(strIsEnabled);
    }

    public CFGServiceProviderIsEnabled(boolean bIsEnabled)
    {
        super(ELEMENT_ISENABLED, CFGAmServiceConstants.CFG_NS);
        setIsEnabled(bIsEnabled);
    }

    public CFGServiceProviderIsEnabled(CFGServiceProviderIsEnabled src)
    {
        super(src);
        setIsEnabled(src.getIsEnabled());
    }

    // Only for Factory
    protected CFGServiceProviderIsEnabled(Element element)
    {
        super(element);
        // Element text goes through the String setter, so text for which validBoolean does not
        // return TernaryValue.TRUE leaves the flag false.
        setIsEnabled(XMLUtil.getText(element));
    }

    public boolean getIsEnabled()
    {
        return m_bIsEnabled;
    }

    public void setIsEnabled(String strIsEnabled)
    {
        // Only a TernaryValue.TRUE result sets the flag; TernaryValue.FALSE is passed as the
        // second argument, and any result other than TRUE gives false.
        setIsEnabled(TernaryValue.TRUE==StringUtil.validBoolean(strIsEnabled, TernaryValue.FALSE));
    }

    public void setIsEnabled(boolean bIsEnabled)
    {
        m_bIsEnabled = bIsEnabled;
    }

    @Override
    public Element createElement(Document document)
    {
        Element element = super.createElement(document);
        // Concatenating with an empty string writes the flag as the literal text true or false.
        XMLUtil.setText(element, (""+getIsEnabled()));
        
        return element;
    }

    @Override
    public int hashCode()
    {
        int code = super.hashCode();
        code = HashCodeUtil.hash(code, getIsEnabled());
        return code;
    }

    @Override
    public boolean equals(Object obj)
    {
        // The XMLBase part must be equal and the other object must be of this type before the
        // flags are compared; anything else returns false.
        if (        super.equals(obj)
                &&  obj instanceof CFGServiceProviderIsEnabled
                ) {
            return  getIsEnabled() == ((CFGServiceProviderIsEnabled) obj).getIsEnabled();
        }
        return false;
    }

    @Override
    public StringBuilder buildString(StringBuilder sb, int iLevel)
    {
        sb = super.buildString(sb, iLevel);
        StringUtil.toString(sb, "Is Enabled", getIsEnabled(), iLevel+1);
        
        return sb;
    }

}
