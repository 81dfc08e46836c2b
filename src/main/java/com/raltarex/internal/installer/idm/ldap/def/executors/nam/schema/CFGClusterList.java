/*
 * Collects CFGCluster items as an idpClusterList element in the CFG namespace, using the base
 * collection class for storage and for the XML round trip. Parsing uses getItemFactory, so every
 * child item is built by the CFGCluster factory. setClusters replaces the contents with copies of
 * the given clusters. Equality looks only at the set of clusters and ignores their order.
 */
package com.raltarex.internal.installer.idm.ldap.def.executors.nam.schema;

import internal.atlaslite.jcce.json.JSONHandler;
import internal.atlaslite.jcce.util.CollectionUtil;
import internal.atlaslite.jcce.xml.w3c.ConfigXmlCollection;
import internal.atlaslite.jcce.xml.w3c.XMLBaseFactory;

import java.io.IOException;
import java.util.Collection;

import org.w3c.dom.Element;

/**
 * CFGClusterList is the list of clusters.
 */
public class CFGClusterList extends ConfigXmlCollection<CFGCluster>
{

    public static final long    serialVersionUID   = 2252069021L;
    private static final String ELEMENT_CLUSTERLIST = "idpClusterList";

    public static XMLBaseFactory<CFGClusterList> getFactory()
    {
        // A new factory object is created on every call, unlike the single cached factory held by
        // the element classes.
        return new CFGAmServiceFactoryBase<CFGClusterList>(ELEMENT_CLUSTERLIST)
        {
            @Override
            public CFGClusterList newInstance(Element element)
            {
                return new CFGClusterList(element);
            }
        };
    }

    // ------------------------------------------------------------------------

    public CFGClusterList(Collection<? extends CFGCluster> cClusters)
    {
        // The wildcard collection is passed through a raw cast to satisfy the base constructor's
        // parameter type.
        super((Collection) cClusters, ELEMENT_CLUSTERLIST, CFGAmServiceConstants.CFG_NS);
    }

    protected CFGClusterList(Element element)
    {
        super(element);
    }

    public CFGClusterList(CFGClusterList source)
    {
        super(source);
    }

    protected XMLBaseFactory<CFGCluster> getItemFactory()
    {
        // Tells the base collection how to build each item when it reads an element, so each child
        // goes through CFGCluster's factory.
        return CFGCluster.getFactory();
    }

    // ------------------------------------------------------------------------

    public Collection<? extends CFGCluster> getClusters()
    {
        return getValues();
    }

    public void setClusters(Collection<? extends CFGCluster> values)
    {
        // Clears the list first, so a null argument leaves the list empty instead of keeping the
        // old clusters.
        clear();
        if(values != null)
        {
            // Each cluster is copied with the CFGCluster copy constructor. The copy gets its own
            // cluster object, but it still shares that cluster's child objects.
            for(CFGCluster value: values)
                addValue(new CFGCluster(value));
        }
    }

    // ------------------------------------------------------------------------

    @Override
    public boolean equals(Object oThat)
    {
        // Compares only the clusters and ignores the order they are in. For example, lists holding
        // clusters A,B and B,A are equal. Base class state plays no part in this comparison.
        if(oThat instanceof CFGClusterList)
        {
            CFGClusterList that = (CFGClusterList)oThat;
            
            if(CollectionUtil.equalsIgnoreOrder(getClusters(), that.getClusters()))
                return true;
        }

        return false;
    }

    public void toJSON(JSONHandler handler) throws IOException
    {
        handler.startObject();

        handler.endObject();

    }



}
