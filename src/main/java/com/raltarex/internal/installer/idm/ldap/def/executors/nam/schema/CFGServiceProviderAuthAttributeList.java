/*
 * Wraps a collection of CFGAttribute items as an authAttributeList element. It relies on
 * ConfigXmlCollection for storing the items and handling the XML, and itself supplies only the
 * element name, the item factory, the attribute accessors and an order-insensitive equality.
 */
package com.raltarex.internal.installer.idm.ldap.def.executors.nam.schema;

import internal.atlaslite.jcce.json.JSONHandler;
import internal.atlaslite.jcce.util.CollectionUtil;
import internal.atlaslite.jcce.xml.w3c.ConfigXmlCollection;
import internal.atlaslite.jcce.xml.w3c.XMLBaseFactory;

import java.io.IOException;
import java.util.Collection;

import org.w3c.dom.Element;

public class CFGServiceProviderAuthAttributeList extends ConfigXmlCollection<CFGAttribute> {
    
    public static final long serialVersionUID = 2252069021L;
    
    private static final String ELEMENT_AUTHATTRIBUTELIST = "authAttributeList";
    
    /**
     * Unlike the sibling classes, this creates a new factory object on every call instead of
     * returning one shared static instance.
     */
    public static XMLBaseFactory<CFGServiceProviderAuthAttributeList> getFactory()
    {
        return new CFGAmServiceFactoryBase<CFGServiceProviderAuthAttributeList>( ELEMENT_AUTHATTRIBUTELIST )
        {
            @Override
            public CFGServiceProviderAuthAttributeList newInstance( Element element )
            {
                return new CFGServiceProviderAuthAttributeList( element );
            }
        };
    }

    /**
     * The raw Collection cast drops the wildcard element type so the collection can be handed to
     * the superclass constructor.
     */
    public CFGServiceProviderAuthAttributeList( Collection<? extends CFGAttribute> cAttributes )
    {
        super( (Collection) cAttributes, ELEMENT_AUTHATTRIBUTELIST, CFGAmServiceConstants.CFG_NS );
    }

    protected CFGServiceProviderAuthAttributeList( Element element )
    {
        super( element );
    }

    public CFGServiceProviderAuthAttributeList( CFGServiceProviderAuthAttributeList source )
    {
        super( source );
    }

    /**
     * Tells the base collection to build each item with CFGAttribute's factory.
     */
    protected XMLBaseFactory<CFGAttribute> getItemFactory()
    {
        return CFGAttribute.getFactory();
    }

    public Collection<? extends CFGAttribute> getAttributes()
    {

        return getValues();
    }

    /**
     * Replaces the whole contents. Because clear runs first, a null argument leaves the list
     * empty. Each value is added as a new CFGAttribute built from it, so for two input attributes
     * the list ends up holding two new objects, not the caller's instances.
     */
    public void setAttributes( Collection<? extends CFGAttribute> values )
    {
        clear();

        if ( values != null )
        {
            for ( CFGAttribute value : values )
            {
                addValue( new CFGAttribute( value ) );
            }
        }
    }

    /**
     * Equality looks only at the attributes, ignores their order and skips the base class
     * comparison; for example, a list holding [a, b] equals one holding [b, a].
     */
    @Override
    public boolean equals( Object oThat )
    {
        if ( oThat instanceof CFGServiceProviderAuthAttributeList )
        {
            CFGServiceProviderAuthAttributeList that = (CFGServiceProviderAuthAttributeList) oThat;

            if ( CollectionUtil.equalsIgnoreOrder( this.getAttributes(), that.getAttributes() ) )
            {
                return true;
            }
            
        }

        return false;
    }

    public void toJSON( JSONHandler json ) throws IOException
    {
        json.startObject();
        
        json.endObject();
    }
}
