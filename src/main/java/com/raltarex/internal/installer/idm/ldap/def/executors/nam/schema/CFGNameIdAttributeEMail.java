/*
 * Holds the text of a single nameIDAttributeEMail element in the CFG namespace. A value can be
 * built from a plain string, copied from another instance, or read from a DOM element by the
 * static factory. Writing back through createElement places the stored string as the element's
 * text, the same place the parsing constructor took it from. Equality, hashing and the debug
 * string all combine the base-class state with this one string, keeping equals and hashCode
 * consistent.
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

public class CFGNameIdAttributeEMail extends XMLBase implements HasBuildString
{
    public static final long serialVersionUID = 5252009001L;

    public static XMLBaseFactory<CFGNameIdAttributeEMail> getFactory()
    {
        return FACTORY;
    }

    public CFGNameIdAttributeEMail(final String strNameIdAttributeEMail)
    {
        super(ELEMENT_NAMEIDATTRIBUTEEMAIL, CFGAmServiceConstants.CFG_NS);
        setNameIdAttributeEMail(strNameIdAttributeEMail);
    }

    public CFGNameIdAttributeEMail(final CFGNameIdAttributeEMail source)
    {
        super(source);
        setNameIdAttributeEMail(source.getNameIdAttributeEMail());
    }

    /**
     * Reached from the shared FACTORY when a matching element is parsed; XMLUtil.getText supplies
     * the stored string.
     */
    protected CFGNameIdAttributeEMail(final Element element)
    {
        super(element);
        setNameIdAttributeEMail(XMLUtil.getText(element));
    }

    public String getNameIdAttributeEMail()
    {
        return m_strNameIdAttributeEMail;
    }

    public void setNameIdAttributeEMail(final String strNameIdAttributeEMail)
    {
        m_strNameIdAttributeEMail = strNameIdAttributeEMail;
    }

    @Override
    public Element createElement(final Document document)
    {
        // The text is set only after super.createElement has produced the named, namespaced
        // element in the given document.
        final Element element = super.createElement(document);
        XMLUtil.setText(element, getNameIdAttributeEMail());
        return element;
    }

    @Override
    public int hashCode()
    {
        int code = super.hashCode();
        code = HashCodeUtil.hash(code, getNameIdAttributeEMail());
        return code;
    }

    @Override
    public boolean equals(final Object obj)
    {
        // A failing base comparison ends the check early; otherwise the other object must be this
        // type before its string is compared.
        if (!super.equals(obj))
        {
            return false;
        }
        if ((obj instanceof CFGNameIdAttributeEMail) == false)
        {
            return false;
        }
        return StringUtil.areReferencesEqual(getNameIdAttributeEMail(), ((CFGNameIdAttributeEMail)obj).getNameIdAttributeEMail());
    }

    @Override
    public StringBuilder buildString(StringBuilder sb, final int iLevel)
    {
        sb = super.buildString(sb, iLevel);
        // The label is indented one level deeper than the base-class output, so the value reads as
        // a child entry.
        StringUtil.toString(sb, "NameId Attribute EMail", getNameIdAttributeEMail(), iLevel + 1);
        return sb;
    }

    private String m_strNameIdAttributeEMail;

    private static final String ELEMENT_NAMEIDATTRIBUTEEMAIL = "nameIDAttributeEMail";

    /**
     * getFactory hands out this single static instance rather than creating a new factory on each
     * call, unlike CFGRefId.
     */
    private static final XMLBaseFactory<CFGNameIdAttributeEMail> FACTORY = new CFGAmServiceFactoryBase<CFGNameIdAttributeEMail>(ELEMENT_NAMEIDATTRIBUTEEMAIL)
    {
        @Override
        public CFGNameIdAttributeEMail newInstance(final Element element)
        {
            return new CFGNameIdAttributeEMail(element);
        }
    };
}
