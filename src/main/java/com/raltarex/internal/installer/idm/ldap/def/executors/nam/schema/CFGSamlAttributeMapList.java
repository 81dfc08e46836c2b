package com.raltarex.internal.installer.idm.ldap.def.executors.nam.schema;

import internal.atlaslite.jcce.json.JSONHandler;
import internal.atlaslite.jcce.util.CollectionUtil;
import internal.atlaslite.jcce.xml.w3c.ConfigXmlCollection;
import internal.atlaslite.jcce.xml.w3c.XMLBaseFactory;

import java.io.IOException;
import java.util.Collection;

import org.w3c.dom.Element;

/**
 * The Class CFGSamlAttributeMapList.
 */
public class CFGSamlAttributeMapList extends ConfigXmlCollection<CFGSamlAttributeMap> 
{
    
    /** The Constant serialVersionUID. */
    public static final long serialVersionUID = 2252069021L;

    /**
     * Gets the factory.
     *
     * @return the factory
     */
    public static XMLBaseFactory<CFGSamlAttributeMapList> getFactory() {
        // Each call builds a new factory for the "samlAttributeMapList" element.
        return new CFGAmServiceFactoryBase<CFGSamlAttributeMapList>(ELEMENT_SAMLATTRIBUTEMAPLIST) {
            @Override
            public CFGSamlAttributeMapList newInstance(final Element element) {
                return new CFGSamlAttributeMapList(element);
            }
        };
    }    

    /**
     * Instantiates a new CFG saml attribute map list.
     *
     * @param cSamlAttributeMaps the c saml attribute maps
     */
    public CFGSamlAttributeMapList(final Collection<? extends CFGSamlAttributeMap> cSamlAttributeMaps) {
        // The element name and namespace are fixed; the items come from the given collection.
        super(cSamlAttributeMaps, ELEMENT_SAMLATTRIBUTEMAPLIST, CFGAmServiceConstants.CFG_NS);
    }

    /**
     * Instantiates a new CFG saml attribute map list.
     *
     * @param element the element
     */
    protected CFGSamlAttributeMapList(final Element element) {
        super(element);
    }

    /**
     * Instantiates a new CFG saml attribute map list.
     *
     * @param source the source
     */
    public CFGSamlAttributeMapList(final CFGSamlAttributeMapList source) {
        super(source);
    }

    /**
     * Gets the item factory.
     *
     * @return the item factory
     */
    protected XMLBaseFactory<CFGSamlAttributeMap> getItemFactory() {
        // Each child of this list is parsed as a CFGSamlAttributeMap through that class's shared
        // factory.
        return CFGSamlAttributeMap.getFactory();
    }

    /**
     * Gets the saml attribute maps.
     *
     * @return the saml attribute maps
     */
    public Collection<? extends CFGSamlAttributeMap> getSamlAttributeMaps() {
        return getValues();
    }

    /**
     * Sets the saml attribute maps.
     *
     * @param values the new saml attribute maps
     */
    public void setSamlAttributeMaps(final Collection<? extends CFGSamlAttributeMap> values) {
        // Clearing first makes this call replace the contents, and a null collection leaves the
        // list empty.
        clear();
        if (values != null) {
            for (final CFGSamlAttributeMap value : values) {
				// Each item is copied, so reassigning the caller's maps does not reach this list,
				// but the display name and instance id objects are still shared.
				addValue(new CFGSamlAttributeMap(value));
            }
        }
    }

    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object oThat) {
	// Only the items are compared, and their order is ignored; no base state is consulted.
	if (oThat instanceof CFGSamlAttributeMapList) {
          CFGSamlAttributeMapList that = (CFGSamlAttributeMapList)oThat;

          if (CollectionUtil.equalsIgnoreOrder(this.getSamlAttributeMaps(), that.getSamlAttributeMaps())) {
        	  return true;
          }
		}

		return false;		
	}		

	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode()
	{
		return super.hashCode();
	}

    /**
     * Writes an empty JSON object.
     *
     * @param handler the handler
     * @throws IOException Signals that an I/O exception has occurred.
     */
    public void toJSON(final JSONHandler handler) throws IOException {
    	// The items are not written, so every list gives the same JSON output.
    	handler.startObject();
    	handler.endObject();
    }

    /** The Constant ELEMENT_SAMLATTRIBUTEMAPLIST. */
    private static final String ELEMENT_SAMLATTRIBUTEMAPLIST = "samlAttributeMapList";

}
