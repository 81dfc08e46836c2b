package com.raltarex.internal.installer.idm.ldap.def.executors.nam.schema;

import internal.atlaslite.jcce.interfaces.base.HasBuildString;
import internal.atlaslite.jcce.util.HashCodeUtil;
import internal.atlaslite.jcce.util.ObjectUtil;
import internal.atlaslite.jcce.util.StringUtil;
import internal.atlaslite.jcce.xml.w3c.Namespace;
import internal.atlaslite.jcce.xml.w3c.XMLBase;
import internal.atlaslite.jcce.xml.w3c.XMLBaseFactory;
import internal.atlaslite.jcce.xml.w3c.XMLUtil;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The Class CFGSamlAttributeMap.
 */
public class CFGSamlAttributeMap extends XMLBase implements HasBuildString {
    
    /** The Constant serialVersionUID. */
    public static final long serialVersionUID = 5252009001L;

    /**
     * Gets the factory.
     *
     * @return the factory
     */
    public static XMLBaseFactory<CFGSamlAttributeMap> getFactory() {
        return FACTORY;
    }

    /**
     * Instantiates a new CFG saml attribute map.
     */
    public CFGSamlAttributeMap() {
        // The uri, display name and instance id stay null until they are set.
        super(ELEMENT_SAMLATTRIBUTEMAP, CFGAmServiceConstants.CFG_NS);
    }

    /**
     * Instantiates a new CFG saml attribute map.
     *
     * @param source the source
     */
    public CFGSamlAttributeMap(final CFGSamlAttributeMap source) {
        super(source);
        // Only references are passed, so the copy shares its display name and instance id objects
        // with the source, and a change made through either map shows in both.
        setUri(source.getUri());
        setDisplayName(source.getDisplayName());
        setInstanceId(source.getInstanceId());
    }

    /**
     * Instantiates a new CFG saml attribute map.
     *
     * @param element the element
     */
    protected CFGSamlAttributeMap(final Element element) 
    {
        super(element);
        // The uri is read as an attribute with no namespace, not as a child element.
        setUri(XMLUtil.getAttributeNS(element, Namespace.NULL, ATTRIBUTE_URI));
        // The display name and instance id are child elements, each found by its own element name
        // through its own factory.
        setDisplayName(newInstance(element, CFGDisplayName.getFactory()));
       	setInstanceId(newInstance(element, CFGInstanceId.getFactory()));
    }

    /**
     * Gets the uri.
     *
     * @return the uri
     */
    public String getUri() {
        return m_strUri;
    }

    /**
     * Sets the uri.
     *
     * @param strUri the new uri
     */
    public void setUri(final String strUri) {
        m_strUri = strUri;
    }

    /**
     * Sets the instance id.
     *
     * @param instanceId the new instance id
     */
    public void setInstanceId(CFGInstanceId instanceId) {
        m_instanceId = instanceId;
    }

    /**
     * Gets the instance id.
     *
     * @return the instance id
     */
    public CFGInstanceId getInstanceId() {
        return m_instanceId;
    }

    /**
     * Gets the display name.
     *
     * @return the display name
     */
    public CFGDisplayName getDisplayName() {
        return m_displayName;
    }

    /**
     * Sets the display name.
     *
     * @param displayName the new display name
     */
    public void setDisplayName(CFGDisplayName displayName) {
        m_displayName = displayName;
    }

    /* (non-Javadoc)
     * @see internal.atlaslite.jcce.xml.w3c.XMLBase#createElement(org.w3c.dom.Document)
     */
    @Override
    public Element createElement(final Document document) {
        final Element element = super.createElement(document);
        // The uri goes out as an attribute with no namespace, matching how the element constructor
        // reads it.
        XMLUtil.setAttributeNS(element, Namespace.NULL, ATTRIBUTE_URI, getUri());
        // Instance id is appended before display name, which sets the order of the children in the
        // output.
        append(element, getInstanceId());
        append(element, getDisplayName());
        return element;
    }

    /* (non-Javadoc)
     * @see internal.atlaslite.jcce.xml.w3c.XMLBase#hashCode()
     */
    @Override
    public int hashCode() {
        int code = super.hashCode();
        // The hash covers the uri, instance id and display name, the same three fields equals
        // compares.
        code = HashCodeUtil.hash(code, getUri());
        code = HashCodeUtil.hash(code, getInstanceId());
        code = HashCodeUtil.hash(code, getDisplayName());
        return code;
    }

    /* (non-Javadoc)
     * @see internal.atlaslite.jcce.xml.w3c.XMLBase#equals(java.lang.Object)
     */
    @Override
    public boolean equals(final Object obj) 
    {
        // Checks base, type, uri, instance id and display name in that order, and returns false at
        // the first mismatch.
        if (super.equals(obj)) 
        {
        	if (obj instanceof CFGSamlAttributeMap) 
        	{
        		if (StringUtil.areReferencesEqual(getUri(), ((CFGSamlAttributeMap)obj).getUri())) 
        		{
        			if (ObjectUtil.areReferencesEqual(getInstanceId(), ((CFGSamlAttributeMap)obj).getInstanceId())) 
        			{
        				return ObjectUtil.areReferencesEqual(getDisplayName(), ((CFGSamlAttributeMap)obj).getDisplayName());
        			}
        		}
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
        StringUtil.toString(sb, "Uri", getUri(), iLevel + 1);
        // Each child is printed with no label, one level under this element.
        StringUtil.toString(sb, getInstanceId(), iLevel + 1);
        StringUtil.toString(sb, getDisplayName(), iLevel + 1);
        return sb;
	}

	/** The m_str uri. */
	private String m_strUri;
	
	/** The m_display name. */
	private CFGDisplayName m_displayName;
	
	/** The m_instance id. */
	private CFGInstanceId m_instanceId;

    /** The Constant ELEMENT_SAMLATTRIBUTEMAP. */
    private static final String ELEMENT_SAMLATTRIBUTEMAP = "samlAttributeMap";
    
    /** The Constant ATTRIBUTE_URI. */
    private static final String ATTRIBUTE_URI = "uri";

    /** The Constant FACTORY. */
    private static final XMLBaseFactory<CFGSamlAttributeMap> FACTORY = new CFGAmServiceFactoryBase<CFGSamlAttributeMap>(ELEMENT_SAMLATTRIBUTEMAP) 
    {
        @Override
        public CFGSamlAttributeMap newInstance(final Element element) {
            return new CFGSamlAttributeMap(element);
        }
    };
}
