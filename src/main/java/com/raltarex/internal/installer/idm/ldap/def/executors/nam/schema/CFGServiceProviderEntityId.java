/*
 * Represents a service provider's entity id as an entityID element in the configuration namespace,
 * with the id string as its text content. The protected Element constructor reads that text, and
 * createElement writes it back, so the value travels in the element body rather than in an
 * attribute.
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

public class CFGServiceProviderEntityId extends XMLBase implements HasBuildString {

    public static final long serialVersionUID = 5252009001L;

    private static final String ELEMENT_ENTITYID = "entityID";

    /**
     * Shared factory for entityID elements; it passes each matched element to the protected
     * Element constructor.
     */
    private static final XMLBaseFactory<CFGServiceProviderEntityId> FACTORY = 
        new CFGAmServiceFactoryBase<CFGServiceProviderEntityId>( ELEMENT_ENTITYID )
    {
        @Override
        public CFGServiceProviderEntityId newInstance( Element element )
        {
            return new CFGServiceProviderEntityId( element );
        }
    };

    public static XMLBaseFactory<CFGServiceProviderEntityId> getFactory()
    {
        return FACTORY;
    }

    private String m_strEntityId;

    /**
     * Creates a new element wrapper holding the given id; a null id is stored as is.
     */
    public CFGServiceProviderEntityId( String strEntityId )
    {
        super( ELEMENT_ENTITYID, CFGAmServiceConstants.CFG_NS );
        setEntityId( strEntityId );
    }

    public CFGServiceProviderEntityId( CFGServiceProviderEntityId src )
    {
        super( src );
        setEntityId( src.getEntityId() );
    }

    /**
     * Parses an existing element; the id is whatever text XMLUtil.getText returns for it.
     */
    protected CFGServiceProviderEntityId( Element element )
    {
        super( element );
        setEntityId( XMLUtil.getText( element ) );
    }

    public String getEntityId()
    {
        return m_strEntityId;
    }

    public void setEntityId( String strEntityId )
    {
        this.m_strEntityId = strEntityId;
    }

    @Override
    public Element createElement( Document document )
    {
        Element element = super.createElement( document );
        XMLUtil.setText( element, getEntityId() );
        return element;
    }

    @Override
    public int hashCode()
    {
        int code = super.hashCode();
        code = HashCodeUtil.hash( code, getEntityId() );
        return code;
    }

    /**
     * Equal when the base class agrees, obj is a CFGServiceProviderEntityId, and the two id
     * strings match through StringUtil.areReferencesEqual.
     */
    @Override
    public boolean equals( Object obj )
    {
        if ( super.equals( obj ) && obj instanceof CFGServiceProviderEntityId )
        {
            return StringUtil.areReferencesEqual( getEntityId(),
                    ( (CFGServiceProviderEntityId) obj ).getEntityId() );
        }

        return false;
    }

    /**
     * Adds the id under the label "Entity Id", one indentation level below the base description.
     */
    @Override
    public StringBuilder buildString( StringBuilder sb, int iLevel )
    {
        sb = super.buildString( sb, iLevel );
        StringUtil.toString( sb, "Entity Id", getEntityId(), iLevel + 1 );
        return sb;
    }
}
