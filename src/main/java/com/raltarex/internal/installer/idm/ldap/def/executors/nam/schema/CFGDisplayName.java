/*
 * Wraps a displayName element in the CFG namespace holding one text value. CFGCluster uses it for
 * its display name, parsing it through the static factory, which reads the element text in the
 * protected constructor. createElement writes the text back. equals, hashCode and buildString each
 * extend the base class result with the name string.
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
 * Represents a CFGDisplayName
 */
public class CFGDisplayName  extends XMLBase implements HasBuildString {

    public static final long      serialVersionUID = 5252009001L;
    private static final String   ELEMENT_DISPLAYNAME   = "displayName";
    /**
     * Single factory for the displayName element name. Its newInstance is the only caller of the
     * protected Element constructor, which is how CFGCluster obtains a parsed display name.
     */
    private static final XMLBaseFactory<CFGDisplayName>  FACTORY=
            new CFGAmServiceFactoryBase<CFGDisplayName>(ELEMENT_DISPLAYNAME)
                    {
                        @Override
                        public CFGDisplayName newInstance(Element element)
                        {
                            return new CFGDisplayName(element);
                        }
                    };

    public static XMLBaseFactory<CFGDisplayName> getFactory(){return FACTORY;}

    //-------------------------------------------------------------------------

    private String m_strDisplayName;

    //-------------------------------------------------------------------------

    public CFGDisplayName(String displayName)
    {
        // The name is supplied directly, since there is no empty constructor. A null name is
        // accepted as is.
        super(ELEMENT_DISPLAYNAME, CFGAmServiceConstants.CFG_NS);
        setDisplayName(displayName);
    }

    public CFGDisplayName(CFGDisplayName src)
    {
        super(src);
        // After the base copy, the name string is shared, which is harmless because strings are
        // immutable.
        setDisplayName(src.getDisplayName());
    }

    protected CFGDisplayName(Element element)
    {
        super(element);
        // Takes the name from the element's text content.
        setDisplayName(XMLUtil.getText(element));
    }

    public String getDisplayName() { return m_strDisplayName; }

    public void setDisplayName(String strDisplayName) { m_strDisplayName = strDisplayName; }

    @Override
    public Element createElement(Document document)
    {
        Element element = super.createElement(document);
        // Sets the name as the element's text, so the Element constructor can read it back.
        XMLUtil.setText(element, getDisplayName());
        return element;
    }

    @Override
    public int hashCode()
    {
        int code = super.hashCode();

        // Folds the name into the base hash, so equal objects, which must share the name, get the
        // same code.
        code = HashCodeUtil.hash(code, getDisplayName());

        return code;
    }

    @Override
    public boolean equals(Object obj)
    {
        // Requires matching base state and the same class; only then does the name decide the
        // result.
        if (super.equals(obj) && (obj instanceof CFGDisplayName))
        {
            return StringUtil.areReferencesEqual(getDisplayName(), ((CFGDisplayName)obj).getDisplayName());
        }
        return false;
    }

    @Override
    public StringBuilder buildString(StringBuilder sb, int iLevel)
    {
        sb = super.buildString(sb, iLevel);
        // Adds the name under the label Display Name, one level below the base output.
        StringUtil.toString(sb, "Display Name", getDisplayName(), iLevel + 1);

        return sb;
    }


}
