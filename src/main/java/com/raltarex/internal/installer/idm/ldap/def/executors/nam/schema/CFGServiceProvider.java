/*
 * Models one service provider entry as a serviceProvider element in the configuration namespace,
 * with a uri attribute and nine child objects such as entity id, enablement flags, protocol,
 * metadata and access settings. Parsing runs through the protected Element constructor, which the
 * static factory calls; it reads the attribute and builds each child through that child's own
 * factory. Serialization runs the other way in createElement, which writes the attribute and
 * appends each child in a fixed order. The setters only store references, and equals, hashCode and
 * buildString all cover the same ten values, so a new field needs an entry in each of these
 * methods and in both the copying and the parsing constructor.
 */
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

public class CFGServiceProvider extends XMLBase implements HasBuildString {

    public static final long serialVersionUID = 5252009001L;

    private static final String ELEMENT_SERVICEPROVIDER = "serviceProvider";

    private static final String ATTRIBUTE_URI = "uri";

    /**
     * Single shared factory bound to the serviceProvider element name; its newInstance hands each
     * matched element to the protected constructor, which callers outside the package and
     * subclasses cannot reach directly.
     */
    private static final XMLBaseFactory<CFGServiceProvider> FACTORY = 
        new CFGAmServiceFactoryBase<CFGServiceProvider>( ELEMENT_SERVICEPROVIDER )
    {
        @Override
        public CFGServiceProvider newInstance( Element element )
        {
            return new CFGServiceProvider( element );
        }
    };

    public static XMLBaseFactory<CFGServiceProvider> getFactory()
    {
        return FACTORY;
    }

    /**
     * Value of the uri attribute, which is read and written with Namespace.NULL rather than the
     * configuration namespace the element itself is created in.
     */
    private String m_strUri;

    private CFGServiceProviderEntityId m_entityId;

    private CFGServiceProviderIsEnabled m_isEnabled;

    private CFGServiceProviderIsUnderConstruction m_isUnderConstruction;

    private CFGInstanceId m_instanceId;

    private CFGDisplayName m_displayName;

    private CFGServiceProviderProtocol m_protocol;

    private CFGServiceProviderMetadataImportType m_metadataImportType;

    private CFGServiceProviderMetadata m_metadata;

    private CFGServiceProviderAccessSettings m_accessSettings;

    /**
     * Creates an empty provider in the configuration namespace; the uri and every child stay null
     * until set.
     */
    public CFGServiceProvider()
    {
        super( ELEMENT_SERVICEPROVIDER, CFGAmServiceConstants.CFG_NS );
    }

    /**
     * Each setter receives the very object held by src, so the copy and the source share their
     * child instances, and a change made through a child of one is seen by the other.
     */
    public CFGServiceProvider( CFGServiceProvider src )
    {
        super( src );
        setUri( src.getUri() );
        setDisplayName( src.getDisplayName() );
        setInstanceId( src.getInstanceId() );
        setEntityId( src.getEntityId() );
        setIsEnabled( src.getIsEnabled() );
        setIsUnderConstruction( src.getIsUnderConstruction() );
        setProtocol( src.getProtocol() );
        setMetadataImportType( src.getMetadataImportType() );
        setMetadata( src.getMetadata() );
        setServiceProviderAccessSettings(src.getServiceProviderAccessSettings()); 
    }

    /**
     * Rebuilds the provider from a parsed element: the uri comes from the unqualified attribute,
     * and each child is obtained by passing this element and that child's factory to newInstance.
     * Nothing here checks that the uri or any child is present; whatever the lookups return is
     * stored as is.
     */
    protected CFGServiceProvider( Element element )
    {
        super( element );
        setUri( XMLUtil.getAttributeNS( element, Namespace.NULL, ATTRIBUTE_URI ) );
        setDisplayName( newInstance( element, CFGDisplayName.getFactory() ) );
        setInstanceId( newInstance( element, CFGInstanceId.getFactory() ) );
        setEntityId( newInstance( element, CFGServiceProviderEntityId.getFactory() ) );
        setIsEnabled(newInstance( element, CFGServiceProviderIsEnabled.getFactory()));
        setIsUnderConstruction(newInstance( element, CFGServiceProviderIsUnderConstruction.getFactory()));
        setProtocol(newInstance( element, CFGServiceProviderProtocol.getFactory()));
        setMetadataImportType(newInstance(element, CFGServiceProviderMetadataImportType.getFactory()));
        setMetadata(newInstance(element, CFGServiceProviderMetadata.getFactory()));
        setServiceProviderAccessSettings(newInstance(element, CFGServiceProviderAccessSettings.getFactory()));
    }

    public String getUri()
    {
        return m_strUri;
    }

    public void setUri( String strUri )
    {
        m_strUri = strUri;
    }

    public void setInstanceId( CFGInstanceId instanceId )
    {
        m_instanceId = instanceId;
    }

    public CFGInstanceId getInstanceId()
    {
        return m_instanceId;
    }

    public CFGDisplayName getDisplayName()
    {
        return m_displayName;
    }

    public void setDisplayName( CFGDisplayName displayName )
    {
        m_displayName = displayName;
    }

    public CFGServiceProviderEntityId getEntityId()
    {
        return m_entityId;
    }

    public void setEntityId( CFGServiceProviderEntityId entityId )
    {
        m_entityId = entityId;
    }

    public CFGServiceProviderIsEnabled getIsEnabled() 
    {
        return m_isEnabled;
    }

    public void setIsEnabled( CFGServiceProviderIsEnabled isEnabled ) 
    {
        m_isEnabled = isEnabled;
    }

    public CFGServiceProviderIsUnderConstruction getIsUnderConstruction()
    {
        return m_isUnderConstruction;
    }

    public void setIsUnderConstruction( CFGServiceProviderIsUnderConstruction isUnderConstruction ) 
    {
        m_isUnderConstruction = isUnderConstruction;
    }
    
    public CFGServiceProviderProtocol getProtocol()
    {
        return m_protocol;
    }
    
    public void setProtocol( CFGServiceProviderProtocol protocol )
    {
        m_protocol = protocol;
    }
    
    public CFGServiceProviderAccessSettings getServiceProviderAccessSettings() 
    {
        return m_accessSettings;
    }

    public void setServiceProviderAccessSettings( CFGServiceProviderAccessSettings accessSettings ) 
    {
        m_accessSettings = accessSettings;
    }

    public CFGServiceProviderMetadataImportType getMetadataImportType()
    {
        return m_metadataImportType;
    }

    public void setMetadataImportType(CFGServiceProviderMetadataImportType metadataImportType)
    {
        m_metadataImportType = metadataImportType;
    }

    public CFGServiceProviderMetadata getMetadata()
    {
        return m_metadata;
    }

    public void setMetadata(CFGServiceProviderMetadata metadata)
    {
        m_metadata = metadata;
    }
    
    /**
     * Builds on the element from the base class, sets the uri attribute, then appends the children
     * in this order: instance id, display name, entity id, enabled, under construction, protocol,
     * metadata import type, metadata, access settings. Moving one of these lines changes the child
     * order in the written XML.
     */
    @Override
    public Element createElement( Document document )
    {
        Element element = super.createElement( document );

        XMLUtil.setAttributeNS( element, Namespace.NULL, ATTRIBUTE_URI, getUri() );

        append( element, getInstanceId() );
        append( element, getDisplayName() );
        append( element, getEntityId() );
        append( element, getIsEnabled() );
        append( element, getIsUnderConstruction() );
        append( element, getProtocol() );
        append( element, getMetadataImportType() );
        append( element, getMetadata() );
        append(element, getServiceProviderAccessSettings());
                    
        return element;
    }

    /**
     * Folds the base hash with each of the ten values in turn through HashCodeUtil, so the hash
     * covers exactly the values that equals compares.
     */
    @Override
    public int hashCode()
    {
        int code = super.hashCode();
        code = HashCodeUtil.hash( code, getUri() );
        code = HashCodeUtil.hash( code, getInstanceId() );
        code = HashCodeUtil.hash( code, getDisplayName() );
        code = HashCodeUtil.hash( code, getEntityId() );
        code = HashCodeUtil.hash( code, getIsEnabled() );
        code = HashCodeUtil.hash( code, getIsUnderConstruction() );
        code = HashCodeUtil.hash( code, getProtocol() );
        code = HashCodeUtil.hash( code, getMetadataImportType() );
        code = HashCodeUtil.hash( code, getMetadata() );
        code = HashCodeUtil.hash( code, getServiceProviderAccessSettings() );
        return code;
    }

    /**
     * Equal only when the base class reports equality, obj is a CFGServiceProvider, and the uri
     * plus all nine children match; the uri is compared with the StringUtil helper and the
     * children with the ObjectUtil helper. The && chain stops at the first value that does not
     * match.
     */
    @Override
    public boolean equals( Object obj )
    {
        if ( super.equals( obj ) && obj instanceof CFGServiceProvider )
        {
            return StringUtil.areReferencesEqual( getUri(), ( (CFGServiceProvider)obj).getUri() )
                   && ObjectUtil.areReferencesEqual( getInstanceId(), ((CFGServiceProvider)obj).getInstanceId() )
                   && ObjectUtil.areReferencesEqual( getDisplayName(), ((CFGServiceProvider)obj).getDisplayName() )
                   && ObjectUtil.areReferencesEqual( getEntityId(), ((CFGServiceProvider)obj).getEntityId() )
                   && ObjectUtil.areReferencesEqual( getMetadataImportType(), ((CFGServiceProvider)obj).getMetadataImportType() )
                   && ObjectUtil.areReferencesEqual( getMetadata(), ((CFGServiceProvider)obj).getMetadata() )
                   && ObjectUtil.areReferencesEqual( getIsEnabled(), ((CFGServiceProvider)obj).getIsEnabled() )
                    && ObjectUtil.areReferencesEqual( getIsUnderConstruction(), ((CFGServiceProvider)obj).getIsUnderConstruction() )
                    && ObjectUtil.areReferencesEqual( getProtocol(), ((CFGServiceProvider)obj).getProtocol() )
                    && ObjectUtil.areReferencesEqual( getServiceProviderAccessSettings(), ((CFGServiceProvider)obj).getServiceProviderAccessSettings() );
        }

        return false;
    }

    /**
     * Appends the base description, then the uri under the label "Uri" and each child one
     * indentation level deeper; the order of this listing differs from the XML child order in
     * createElement.
     */
    @Override
    public StringBuilder buildString( StringBuilder sb, int iLevel )
    {
        sb = super.buildString( sb, iLevel );
        StringUtil.toString( sb, "Uri", getUri(), iLevel + 1 );
        StringUtil.toString( sb, getInstanceId(), iLevel + 1 );
        StringUtil.toString( sb, getDisplayName(), iLevel + 1 );
        StringUtil.toString( sb, getMetadataImportType(), iLevel + 1 );
        StringUtil.toString( sb, getMetadata(), iLevel + 1 );
        StringUtil.toString( sb, getEntityId(), iLevel + 1 );
        StringUtil.toString( sb, getIsEnabled(), iLevel + 1 );
        StringUtil.toString( sb, getIsUnderConstruction(), iLevel + 1 );
        StringUtil.toString( sb, getProtocol(), iLevel + 1 );
        StringUtil.toString( sb, getServiceProviderAccessSettings(), iLevel + 1 );
        return sb;
    }
}
