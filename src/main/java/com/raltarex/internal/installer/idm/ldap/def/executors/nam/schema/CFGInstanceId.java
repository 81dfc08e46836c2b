/*
 * Models one instanceID element in the CFG namespace whose only content is a text value. An
 * instance is made from a string, copied from another instance, or parsed from a DOM element
 * through the shared factory. createElement writes the held string back as element text, mirroring
 * how the element constructor reads it. The same string feeds hashCode, equals and buildString, so
 * objects with equal base state and equal text compare equal and hash alike.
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

public class CFGInstanceId extends XMLBase implements HasBuildString
{
    public static final long serialVersionUID = 5252009001L;

    public static XMLBaseFactory<CFGInstanceId> getFactory()
    {
        return FACTORY;
    }

    public CFGInstanceId(final String strInstanceId)
    {
        super(ELEMENT_INSTANCEID, CFGAmServiceConstants.CFG_NS);
        setInstanceId(strInstanceId);
    }

    public CFGInstanceId(final CFGInstanceId source)
    {
        super(source);
        setInstanceId(source.getInstanceId());
    }

    /**
     * Protected, so parsing from XML goes through the FACTORY below; the element's text content
     * becomes the id string.
     */
    protected CFGInstanceId(final Element element)
    {
        super(element);
        setInstanceId(XMLUtil.getText(element));
    }

    public String getInstanceId()
    {
        return m_strInstanceId;
    }

    public void setInstanceId(final String strInstanceId)
    {
        m_strInstanceId = strInstanceId;
    }

    @Override
    public Element createElement(final Document document)
    {
        // The base class builds the element with its local name and namespace first; only then is
        // the id set as its text.
        final Element element = super.createElement(document);
        XMLUtil.setText(element, getInstanceId());
        return element;
    }

    @Override
    public int hashCode()
    {
        int code = super.hashCode();
        code = HashCodeUtil.hash(code, getInstanceId());
        return code;
    }

    @Override
    public boolean equals(final Object obj)
    {
        // Base-class equality is checked before the type test and the id comparison, so equals
        // uses the same fields that hashCode mixes in.
        if (!super.equals(obj))
        {
            return false;
        }
        if ((obj instanceof CFGInstanceId) == false)
        {
            return false;
        }
        return StringUtil.areReferencesEqual(getInstanceId(), ((CFGInstanceId)obj).getInstanceId());
    }

    @Override
    public StringBuilder buildString(StringBuilder sb, final int iLevel)
    {
        sb = super.buildString(sb, iLevel);
        StringUtil.toString(sb, "Instance Id", getInstanceId(), iLevel + 1);
        return sb;
    }

    private String m_strInstanceId;

    private static final String ELEMENT_INSTANCEID = "instanceID";

    /**
     * One factory object serves every caller of getFactory. Using ELEMENT_INSTANCEID here despite
     * its position is fine, because a static final String literal is a compile-time constant.
     */
    private static final XMLBaseFactory<CFGInstanceId> FACTORY = new CFGAmServiceFactoryBase<CFGInstanceId>(ELEMENT_INSTANCEID)
    {
        @Override
        public CFGInstanceId newInstance(final Element element)
        {
            return new CFGInstanceId(element);
        }
    };
}
