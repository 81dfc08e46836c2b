/*
 * Holds a collection of CFGServiceProvider entries as one serviceProviderList element in the CFG
 * namespace, built from a Java collection, from a parsed element or from another list.
 * getItemFactory supplies CFGServiceProvider's factory for the items. setServiceProviders replaces
 * the whole content with new CFGServiceProvider instances made from the given ones. equals
 * compares only the provider collections, without regard to order.
 */
package com.raltarex.internal.installer.idm.ldap.def.executors.nam.schema;

import internal.atlaslite.jcce.json.JSONHandler;
import internal.atlaslite.jcce.util.CollectionUtil;
import internal.atlaslite.jcce.xml.w3c.ConfigXmlCollection;
import internal.atlaslite.jcce.xml.w3c.XMLBaseFactory;

import java.io.IOException;
import java.util.Collection;

import org.w3c.dom.Element;

public class CFGServiceProviderList extends ConfigXmlCollection<CFGServiceProvider>
{
    public static final long serialVersionUID = 2252069021L;

    private static final String ELEMENT_SERVICEPROVIDERLIST = "serviceProviderList";

    /**
     * Unlike the single-value element classes, this creates a new factory object on every call
     * instead of returning a shared one.
     */
    public static XMLBaseFactory<CFGServiceProviderList> getFactory()
    {
        return new CFGAmServiceFactoryBase<CFGServiceProviderList>(ELEMENT_SERVICEPROVIDERLIST) {

            @Override
            public CFGServiceProviderList newInstance(Element element)
            {
                return new CFGServiceProviderList(element);
            }
        };
    }

    public CFGServiceProviderList(Collection<? extends CFGServiceProvider> cServiceProviders)
    {
        super((Collection) cServiceProviders, ELEMENT_SERVICEPROVIDERLIST, CFGAmServiceConstants.CFG_NS);
    }

    // Only for Factory
    protected CFGServiceProviderList(Element element)
    {
        super(element);
    }
    
    public CFGServiceProviderList(CFGServiceProviderList source)
    {
        super(source);
    }

    /**
     * Returns the CFGServiceProvider factory as the item factory for this collection.
     */
    protected XMLBaseFactory<CFGServiceProvider> getItemFactory()
    {
        return CFGServiceProvider.getFactory();
    }

    public Collection<? extends CFGServiceProvider> getServiceProviders()
    {
        return getValues();
    }

    public void setServiceProviders(Collection<? extends CFGServiceProvider> values)
    {
        // Clearing comes first, so a null argument leaves the list empty rather than unchanged.
        this.clear();
        if (values != null) {
            for (CFGServiceProvider value : values) {
                // Each entry is wrapped in a new CFGServiceProvider built by the copy constructor,
                // so the list holds its own instances rather than the caller's.
                addValue(new CFGServiceProvider(value));
            }
        }
    }

    @Override
    public boolean equals(Object oThat)
    {
        if (oThat instanceof CFGServiceProviderList) {
            CFGServiceProviderList that = (CFGServiceProviderList) oThat;
            // Order is ignored, so a list holding A then B equals one holding B then A; the
            // superclass equals is not called here.
            if (CollectionUtil.equalsIgnoreOrder(this.getServiceProviders(), that.getServiceProviders())) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public int hashCode()
    {
        return super.hashCode();
    }

    public void toJSON(JSONHandler handler) throws IOException
    {
        handler.startObject();
        handler.endObject();
    }
}
