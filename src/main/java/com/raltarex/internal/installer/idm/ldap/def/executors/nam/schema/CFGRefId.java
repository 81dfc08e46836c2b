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
 * The Class CFGRefId.
 */
public class CFGRefId extends XMLBase implements HasBuildString {
    
    /** The Constant serialVersionUID. */
    public static final long serialVersionUID = 5252009001L;

    /**
     * Gets the factory.
     *
     * @param strLocalName the str local name
     * @return the factory
     */
    public static XMLBaseFactory<CFGRefId> getFactory(final String strLocalName) {
        // A new factory is made on each call and tied to the given local name, so the same class
        // reads reference ids stored under different element names.
        return new CFGAmServiceFactoryBase<CFGRefId>(strLocalName) {
            @Override
            public CFGRefId newInstance(final Element element) {
                return new CFGRefId(element);
            }
        };
    }

    /**
     * Instantiates a new CFG ref id.
     *
     * @param strLocalName the str local name
     * @param strRefId the str ref id
     */
    public CFGRefId(final String strLocalName, final String strRefId) {
        // The element name comes from the caller and the namespace is always the config namespace.
        super(strLocalName, CFGAmServiceConstants.CFG_NS);
        setRefId(strRefId);
    }

    /**
     * Instantiates a new CFG ref id.
     *
     * @param source the source
     */
    public CFGRefId(final CFGRefId source) {
        super(source);
        // The ref id is stored here, not in the base, so it is copied after the base copy.
        setRefId(source.getRefId());
    }

    /**
     * Instantiates a new CFG ref id.
     *
     * @param element the element
     */
    protected CFGRefId(final Element element) {
        super(element);
        // The element's text content becomes the ref id, and createElement writes it back the same
        // way.
        setRefId(XMLUtil.getText(element));
    }

    /**
     * Gets the ref id.
     *
     * @return the ref id
     */
    public String getRefId() {
        return m_strRefId;
    }

    /**
     * Sets the ref id.
     *
     * @param strRefId the new ref id
     */
    public void setRefId(final String strRefId) {
        m_strRefId = strRefId;
    }

    /* (non-Javadoc)
     * @see internal.atlaslite.jcce.xml.w3c.XMLBase#createElement(org.w3c.dom.Document)
     */
    @Override
    public Element createElement(final Document document) {
        final Element element = super.createElement(document);
        // The ref id is written as text content after the base creates the element.
        XMLUtil.setText(element, getRefId());
        return element;
    }

    /* (non-Javadoc)
     * @see internal.atlaslite.jcce.xml.w3c.XMLBase#hashCode()
     */
    @Override
    public int hashCode() {
        int code = super.hashCode();
        // The ref id is included because equals compares it, keeping hash and equals in step.
        code = HashCodeUtil.hash(code, getRefId());
        return code;
    }

    /* (non-Javadoc)
     * @see internal.atlaslite.jcce.xml.w3c.XMLBase#equals(java.lang.Object)
     */
    @Override
    public boolean equals(final Object obj) {
        // Base equality is checked first; the object must then be this type with the same ref id.
        if (super.equals(obj)) {
        	if (obj instanceof CFGRefId) {
        		return StringUtil.areReferencesEqual(getRefId(), ((CFGRefId)obj).getRefId());
        	}
        }
        return false;
    }

    /* (non-Javadoc)
     * @see internal.atlaslite.jcce.interfaces.base.HasBuildString#buildString(java.lang.StringBuilder, int)
     */
    @Override
    public StringBuilder buildString(StringBuilder sb, final int iLevel) {
        sb = super.buildString(sb, iLevel);
        // One level below the base output, so the ref id prints under its element.
        StringUtil.toString(sb, "RefId", getRefId(), iLevel + 1);
        return sb;
    }

    /** The m_str ref id. */
    private String m_strRefId;
}
