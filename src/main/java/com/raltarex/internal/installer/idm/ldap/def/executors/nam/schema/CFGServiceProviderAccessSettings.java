/*
 * Holds a service provider's access settings as a providerAccessSettings element with seven
 * children: name identifier format choices, the authentication response protocol binding, a list
 * of authentication attributes and a reference id for an attribute map. The protected Element
 * constructor, reached through the static factory, parses each child with that child's factory,
 * and createElement writes the children back in the same order they are read. The setters only
 * store references, and equals, hashCode and buildString each cover all seven children, so a new
 * child needs an entry in every one of those methods and in both the copying and the parsing
 * constructor.
 */
package com.raltarex.internal.installer.idm.ldap.def.executors.nam.schema;

import internal.atlaslite.jcce.interfaces.base.HasBuildString;
import internal.atlaslite.jcce.util.HashCodeUtil;
import internal.atlaslite.jcce.util.ObjectUtil;
import internal.atlaslite.jcce.util.StringUtil;
import internal.atlaslite.jcce.xml.w3c.XMLBase;
import internal.atlaslite.jcce.xml.w3c.XMLBaseFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CFGServiceProviderAccessSettings extends XMLBase implements HasBuildString {

    public static final long serialVersionUID = 5252009001L;

    private static final String ELEMENT_SERVICEPROVIDERACCESSSETTINGS = "providerAccessSettings";
    
    /**
     * Local name passed to CFGRefId.getFactory when the parsing constructor reads the attribute
     * map reference id; it is public so other code can use the same name.
     */
    public static final String REFID_LOCALNAME_ATTRIBUTEMAP = "samlAttributeMapRefId";
    
    /**
     * Single shared factory for providerAccessSettings elements; its newInstance delegates to the
     * protected Element constructor.
     */
    private static final XMLBaseFactory<CFGServiceProviderAccessSettings> FACTORY = 
        new CFGAmServiceFactoryBase<CFGServiceProviderAccessSettings>( ELEMENT_SERVICEPROVIDERACCESSSETTINGS )
    {
        @Override
        public CFGServiceProviderAccessSettings newInstance( Element element )
        {
            return new CFGServiceProviderAccessSettings( element );
        }
    };

    public static XMLBaseFactory<CFGServiceProviderAccessSettings> getFactory()
    {
        return FACTORY;
    }

    private CFGUseTransient m_nameIdUseTransient;
    private CFGUseEMail m_nameIdUseEMail;
    private CFGNameIdFormatDefault m_nameIdFormatDefault;
    private CFGNameIdAttributeEMail m_nameIdAttributeEMail;
    private CFGAuthnResponseProtocolBinding m_authResponseProtocolBinding;
    private CFGServiceProviderAuthAttributeList m_authAttributList;
    /**
     * Reference id for an attribute map, parsed with the CFGRefId factory keyed by
     * REFID_LOCALNAME_ATTRIBUTEMAP.
     */
    private CFGRefId m_attributeMapRefId;

    /**
     * Creates empty settings in the configuration namespace, with every child null.
     */
    public CFGServiceProviderAccessSettings()
    {
        super( ELEMENT_SERVICEPROVIDERACCESSSETTINGS, CFGAmServiceConstants.CFG_NS );
    }

    /**
     * Hands every child of src to the matching setter, so the copy and the source share the same
     * child instances and nothing is copied in depth.
     */
    public CFGServiceProviderAccessSettings( CFGServiceProviderAccessSettings src )
    {
        super( src );
        setNameIdFormatUseTransient( src.getNameIdFormatUseTransient());
        setNameIdFormatUseEMail(src.getNameIdFormatUseEMail());
        setNameIDFormatDefault( src.getNameIDFormatDefault());
        setNameIdAttributeEMail( src.getNameIdAttributeEMail());
        setAuthResponseProtocolBinding(src.getAuthResponseProtocolBinding());
        setServiceProviderAuthAttributeList( src.getServiceProviderAuthAttributeList());
        setAttributeMapRefId(src.getAttributeMapRefId() );
    }

    /**
     * Parses an existing element, obtaining each child by passing this element and that child's
     * factory to newInstance.
     */
    protected CFGServiceProviderAccessSettings( Element element )
    {
        super( element );
        setNameIdFormatUseTransient( newInstance( element, CFGUseTransient.getFactory() ));
        setNameIdFormatUseEMail(newInstance( element, CFGUseEMail.getFactory() ));
        setNameIDFormatDefault( newInstance( element, CFGNameIdFormatDefault.getFactory() ));
        setNameIdAttributeEMail( newInstance( element, CFGNameIdAttributeEMail.getFactory()));
        setAuthResponseProtocolBinding(newInstance(element, CFGAuthnResponseProtocolBinding.getFactory()));
        // The result of newInstance is cast through Object to the list type. The step through
        // Object lets the compiler accept the cast whatever type newInstance is declared to return
        // here. The cast to CFGServiceProviderAuthAttributeList is checked only at run time and
        // throws ClassCastException for any value that is neither that type nor null.
        setServiceProviderAuthAttributeList((CFGServiceProviderAuthAttributeList) (Object) newInstance(element, CFGServiceProviderAuthAttributeList.getFactory()));
        setAttributeMapRefId(newInstance( element, CFGRefId.getFactory(REFID_LOCALNAME_ATTRIBUTEMAP)));
    }

    public CFGUseTransient getNameIdFormatUseTransient()
    {
        return m_nameIdUseTransient;
    }

    public void setNameIdFormatUseTransient( CFGUseTransient nameIdUseTransient )
    {
        m_nameIdUseTransient = nameIdUseTransient;
    }

    public CFGUseEMail getNameIdFormatUseEMail()
    {
        return m_nameIdUseEMail;
    }

    public void setNameIdFormatUseEMail( CFGUseEMail nameIdUseEMail )
    {
        m_nameIdUseEMail = nameIdUseEMail;
    }

    public CFGNameIdFormatDefault getNameIDFormatDefault()
    {
        return m_nameIdFormatDefault;
    }

    public void setNameIDFormatDefault( CFGNameIdFormatDefault nameIdFormatDefault )
    {
        m_nameIdFormatDefault = nameIdFormatDefault;
    }

    public CFGNameIdAttributeEMail getNameIdAttributeEMail()
    {
        return m_nameIdAttributeEMail;     
    }

    public void setNameIdAttributeEMail( CFGNameIdAttributeEMail nameIdAttributeEMail)
    {
        m_nameIdAttributeEMail = nameIdAttributeEMail;
    }
    
    public void setAuthResponseProtocolBinding(CFGAuthnResponseProtocolBinding authResponseProtocolBinding)
    {
        this.m_authResponseProtocolBinding = authResponseProtocolBinding;
    }
    
    public CFGAuthnResponseProtocolBinding  getAuthResponseProtocolBinding()
    {
        return m_authResponseProtocolBinding;
    }
    
    public void setServiceProviderAuthAttributeList(CFGServiceProviderAuthAttributeList  authAttributList)
    {
        this.m_authAttributList = authAttributList;
    }
    
    public CFGServiceProviderAuthAttributeList  getServiceProviderAuthAttributeList()
    {
        return m_authAttributList;
    }
    
    public CFGRefId getAttributeMapRefId() 
    {
        return m_attributeMapRefId;
    }
    
    public void setAttributeMapRefId( CFGRefId attributeMapRefId )
    {
        m_attributeMapRefId = attributeMapRefId;
    }
    
    /**
     * Appends the seven children in the order the parsing constructor reads them; moving a line
     * changes the child order in the written XML.
     */
    @Override
    public Element createElement( Document document )
    {
        Element element = super.createElement( document );
        append( element, getNameIdFormatUseTransient() );
        append( element, getNameIdFormatUseEMail());
        append( element, getNameIDFormatDefault() );
        append( element, getNameIdAttributeEMail() );
        append( element, getAuthResponseProtocolBinding() );
        append (element, getServiceProviderAuthAttributeList() );
        append( element, getAttributeMapRefId());
        return element;
    }

    /**
     * Combines the base hash with all seven children through HashCodeUtil, the same set of values
     * that equals compares.
     */
    @Override
    public int hashCode()
    {
        int code = super.hashCode();
        code = HashCodeUtil.hash( code, getNameIdFormatUseTransient() );
        code = HashCodeUtil.hash( code, getNameIdFormatUseEMail() );
        code = HashCodeUtil.hash( code, getNameIDFormatDefault() );
        code = HashCodeUtil.hash( code, getNameIdAttributeEMail() );
        code = HashCodeUtil.hash( code, getAuthResponseProtocolBinding());
        code = HashCodeUtil.hash( code, getServiceProviderAuthAttributeList());
        code = HashCodeUtil.hash( code, getAttributeMapRefId());
        return code;
    }

    /**
     * Requires base equality and a CFGServiceProviderAccessSettings argument, then compares each
     * child through ObjectUtil. The attribute map reference id is checked before the attribute
     * list here, the reverse of the order used elsewhere, which changes only which comparison can
     * end the chain first.
     */
    @Override
    public boolean equals( Object obj )
    {
        if ( super.equals( obj ) && obj instanceof CFGServiceProviderAccessSettings )
        {
            return ObjectUtil.areReferencesEqual( getNameIdFormatUseTransient(), ((CFGServiceProviderAccessSettings)obj).getNameIdFormatUseTransient() )
                    && ObjectUtil.areReferencesEqual( getNameIdFormatUseEMail(), ((CFGServiceProviderAccessSettings)obj).getNameIdFormatUseEMail() )
                    && ObjectUtil.areReferencesEqual( getNameIDFormatDefault(), ((CFGServiceProviderAccessSettings)obj).getNameIDFormatDefault() )
                    && ObjectUtil.areReferencesEqual( getNameIdAttributeEMail(), ((CFGServiceProviderAccessSettings)obj).getNameIdAttributeEMail() )
                    && ObjectUtil.areReferencesEqual( getAuthResponseProtocolBinding(), ((CFGServiceProviderAccessSettings)obj).getAuthResponseProtocolBinding())
                    && ObjectUtil.areReferencesEqual( getAttributeMapRefId(), ((CFGServiceProviderAccessSettings)obj).getAttributeMapRefId() )
                    && ObjectUtil.areReferencesEqual( getServiceProviderAuthAttributeList(), ((CFGServiceProviderAccessSettings)obj).getServiceProviderAuthAttributeList());
        }

        return false;
    }

    /**
     * Appends the base description, then each child one indentation level deeper, in the same
     * order createElement writes them.
     */
    @Override
    public StringBuilder buildString( StringBuilder sb, int iLevel )
    {
        sb = super.buildString( sb, iLevel );
        StringUtil.toString( sb, getNameIdFormatUseTransient(), iLevel + 1 );
        StringUtil.toString( sb, getNameIdFormatUseEMail(), iLevel + 1 );
        StringUtil.toString( sb, getNameIDFormatDefault(), iLevel + 1 );
        StringUtil.toString( sb, getNameIdAttributeEMail(), iLevel + 1 );
        StringUtil.toString( sb, getAuthResponseProtocolBinding(), iLevel + 1 );
        StringUtil.toString( sb, getServiceProviderAuthAttributeList(), iLevel + 1 );
        StringUtil.toString( sb, getAttributeMapRefId(), iLevel + 1 );
        return sb;
    }
}
