/*
 * Represents an attribute element in the CFG namespace whose only content is a text value, such as
 * the name of an attribute. Callers create one from a string or copy one; the static factory
 * creates one from a parsed Element by reading its text. createElement turns the value back into
 * element text. hashCode, equals and buildString extend the base class versions with this one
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
 * Represents a CFGAttribute
 */
public class CFGAttribute extends XMLBase implements HasBuildString {

    public static final long      serialVersionUID = 5252009001L;
    private static final String   ELEMENT_ATTRIBUTE = "attribute";

    /**
     * Shared factory for the attribute element name. Its newInstance is the only caller of the
     * protected Element constructor.
     */
    private static final XMLBaseFactory<CFGAttribute>  FACTORY=
            new CFGAmServiceFactoryBase<CFGAttribute>(ELEMENT_ATTRIBUTE)
                    {
                        @Override
                        public CFGAttribute newInstance(Element element)
                        {
                            return new CFGAttribute(element);
                        }
                    };

    public static XMLBaseFactory<CFGAttribute> getFactory(){return FACTORY;}

    //-------------------------------------------------------------------------

    private String m_strAttribute;

    //-------------------------------------------------------------------------

    public CFGAttribute(String strAttribute)
    {
        // There is no no-argument constructor, so every instance built in code starts from a given
        // value, which may still be null.
        super(ELEMENT_ATTRIBUTE, CFGAmServiceConstants.CFG_NS);
        setAttribute(strAttribute);
    }

    public CFGAttribute(CFGAttribute src)
    {
        // The base state is copied by the base class, and the string is then reused as is.
        super(src);
        setAttribute(src.getAttribute());
    }

    protected CFGAttribute(Element element)
    {
        super(element);
        // The value is the element's text content.
        setAttribute(XMLUtil.getText(element));
    }

    public String getAttribute() { return m_strAttribute; }

    public void setAttribute(String strAttribute) { m_strAttribute = strAttribute; }

    @Override
    public Element createElement(Document document)
    {
        Element element = super.createElement(document);
        // Writes the value as text under the element the base class creates.
        XMLUtil.setText(element, getAttribute());
        return element;
    }

    @Override
    public int hashCode()
    {
        int code = super.hashCode();

        // Combines the base hash with the attribute value. Objects that are equal always share the
        // value, so their codes match.
        code = HashCodeUtil.hash(code, getAttribute());

        return code;
    }

    @Override
    public boolean equals(Object obj)
    {
        // A mismatch in base state or type short-circuits to false before the values are compared.
        if (super.equals(obj) && (obj instanceof CFGAttribute))
        {
            return StringUtil.areReferencesEqual(getAttribute(), ((CFGAttribute)obj).getAttribute());
        }
        return false;
    }

    @Override
    public StringBuilder buildString(StringBuilder sb, int iLevel)
    {
        sb = super.buildString(sb, iLevel);
        // Adds the value under the label Attribute, one indent level below the base class lines.
        StringUtil.toString(sb, "Attribute", getAttribute(), iLevel + 1);

        return sb;
    }

}
