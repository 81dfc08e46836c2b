/*
 * Holds the text of a cause element in the CFG namespace and converts it to and from a DOM
 * Element. Parsing goes through the static factory, which calls the protected Element constructor
 * to read the element's text, and createElement writes that text back into a new element. equals,
 * hashCode and buildString each take the base class result and extend it with the cause string.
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
 * Known causes for the namAmServiceResponse.
 */
public class CFGAmServiceResponseCause extends XMLBase implements HasBuildString {

    public static final long      serialVersionUID = 5252009001L;
    private static final String   ELEMENT_CAUSE    = "cause";
    /**
     * Shared factory bound to the cause element name. Its newInstance is the only place that calls
     * the protected Element constructor, so parsers reach this class through getFactory.
     */
    private static final XMLBaseFactory<CFGAmServiceResponseCause> FACTORY=
            new CFGAmServiceFactoryBase<CFGAmServiceResponseCause>(ELEMENT_CAUSE)
                    {
                        @Override
                        public CFGAmServiceResponseCause newInstance(Element element)
                        {
                            return new CFGAmServiceResponseCause(element);
                        }
                    };

    public static XMLBaseFactory<CFGAmServiceResponseCause> getFactory(){return FACTORY;}

    //-------------------------------------------------------------------------

    private String m_strCause;

    //-------------------------------------------------------------------------

    public CFGAmServiceResponseCause()
    {
        // Builds an empty cause: the text stays null until setCause is called.
        super(ELEMENT_CAUSE, CFGAmServiceConstants.CFG_NS);
    }

    public CFGAmServiceResponseCause(CFGAmServiceResponseCause src)
    {
        // The base class copies its own state first. The cause string is then shared, which is
        // harmless because String is immutable.
        super(src);
        setCause(src.getCause());
    }

    protected CFGAmServiceResponseCause(Element element)
    {
        super(element);
        // The cause is taken from the element's text content, not from an attribute or a child
        // element.
        setCause(XMLUtil.getText(element));
    }

    public String getCause() { return m_strCause; }

    public void setCause(String strCause) { m_strCause = strCause; }

    @Override
    public Element createElement(Document document)
    {
        Element element = super.createElement(document);
        // Writes the cause as the element's text, mirroring how the Element constructor reads it.
        XMLUtil.setText(element, getCause());
        return element;
    }

    @Override
    public int hashCode()
    {
        int code = super.hashCode();

        // Folds the cause into the base hash, so two objects that equals accepts, which also
        // compares the cause, get the same code.
        code = HashCodeUtil.hash(code, getCause());

        return code;
    }

    @Override
    public boolean equals(Object obj)
    {
        // The base state and the concrete type must both match before the cause strings are
        // compared; otherwise the result is false.
        if (super.equals(obj) && (obj instanceof CFGAmServiceResponseCause))
        {
            return StringUtil.areReferencesEqual(getCause(), ((CFGAmServiceResponseCause)obj).getCause());
        }
        return false;
    }

    @Override
    public StringBuilder buildString(StringBuilder sb, int iLevel)
    {
        sb = super.buildString(sb, iLevel);
        // Prints the cause under the label Cause, one level deeper than the base output.
        StringUtil.toString(sb, "Cause", getCause(), iLevel + 1);

        return sb;
    }

}
