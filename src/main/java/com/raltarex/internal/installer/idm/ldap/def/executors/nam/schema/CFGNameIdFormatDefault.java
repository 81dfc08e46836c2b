/*
 * Represents one nameIDFormatDefault element in the CFG namespace, carrying nothing but a text
 * string. Objects are created from a string, copied from an existing instance, or built from a
 * parsed DOM element by the shared factory. createElement puts the stored string back as the
 * element text, where the element constructor read it from. hashCode, equals and buildString each
 * combine the base-class state with that string, so equal objects always produce the same hash.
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

public class CFGNameIdFormatDefault extends XMLBase implements HasBuildString
{
    public static final long serialVersionUID = 5252009001L;

    public static XMLBaseFactory<CFGNameIdFormatDefault> getFactory()
    {
        return FACTORY;
    }

    public CFGNameIdFormatDefault(final String strNameIdFormatDefault)
    {
        super(ELEMENT_NAMEIDFORMATDEFAULT, CFGAmServiceConstants.CFG_NS);
        setNameIdFormatDefault(strNameIdFormatDefault);
    }

    public CFGNameIdFormatDefault(final CFGNameIdFormatDefault source)
    {
        super(source);
        setNameIdFormatDefault(source.getNameIdFormatDefault());
    }

    /**
     * Used by FACTORY's newInstance; the element's text becomes the format default value.
     */
    protected CFGNameIdFormatDefault(final Element element)
    {
        super(element);
        setNameIdFormatDefault(XMLUtil.getText(element));
    }

    public String getNameIdFormatDefault()
    {
        return m_strNameIdFormatDefault;
    }

    public void setNameIdFormatDefault(final String strNameIdFormatDefault)
    {
        m_strNameIdFormatDefault = strNameIdFormatDefault;
    }

    @Override
    public Element createElement(final Document document)
    {
        // The base call creates the element with the fixed local name and CFG namespace; the
        // stored text is written into it afterwards.
        final Element element = super.createElement(document);
        XMLUtil.setText(element, getNameIdFormatDefault());
        return element;
    }

    @Override
    public int hashCode()
    {
        int code = super.hashCode();
        // The text is mixed into the base hash so that instances differing only in their value are
        // likely to hash apart.
        code = HashCodeUtil.hash(code, getNameIdFormatDefault());
        return code;
    }

    @Override
    public boolean equals(final Object obj)
    {
        // Order matters: base equality first, then the type check that makes the cast below safe,
        // then the string comparison.
        if (!super.equals(obj))
        {
            return false;
        }
        if ((obj instanceof CFGNameIdFormatDefault) == false)
        {
            return false;
        }
        return StringUtil.areReferencesEqual(getNameIdFormatDefault(), ((CFGNameIdFormatDefault)obj).getNameIdFormatDefault());
    }

    @Override
    public StringBuilder buildString(StringBuilder sb, final int iLevel)
    {
        sb = super.buildString(sb, iLevel);
        StringUtil.toString(sb, "Name Id Format Default", getNameIdFormatDefault(), iLevel + 1);
        return sb;
    }

    private String m_strNameIdFormatDefault;

    private static final String ELEMENT_NAMEIDFORMATDEFAULT = "nameIDFormatDefault";

    /**
     * A single shared factory is returned on every call; it maps elements named
     * nameIDFormatDefault to new instances.
     */
    private static final XMLBaseFactory<CFGNameIdFormatDefault> FACTORY = new CFGAmServiceFactoryBase<CFGNameIdFormatDefault>(ELEMENT_NAMEIDFORMATDEFAULT)
    {
        @Override
        public CFGNameIdFormatDefault newInstance(final Element element)
        {
            return new CFGNameIdFormatDefault(element);
        }
    };
}
