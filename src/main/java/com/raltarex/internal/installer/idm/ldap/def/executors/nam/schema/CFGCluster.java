/*
 * Models an idpCluster element with three optional child objects: an instance id, a display name
 * and a base URL. The static factory parses an Element by asking each child type's own factory to
 * build its part. createElement writes the children back in a fixed order: instance id, display
 * name, then base URL. equals, hashCode and buildString combine the base class result with all
 * three children, so the three fields must be kept together when a child is added or removed.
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

/**
 * CFGCluster represents an idpCluster section in the XML.
 */
public class CFGCluster extends XMLBase implements HasBuildString
{

    public static final long      serialVersionUID    = 5252009001L;
    private static final String   ELEMENT_CLUSTER     = "idpCluster";
    /**
     * Factory for idpCluster elements. CFGClusterList uses it as its item factory, so every
     * cluster parsed from a list goes through this newInstance.
     */
    private static final XMLBaseFactory<CFGCluster>  FACTORY=
            new CFGAmServiceFactoryBase<CFGCluster>(ELEMENT_CLUSTER)
                    {
                        @Override
                        public CFGCluster newInstance(Element element)
                        {
                            return new CFGCluster(element);
                        }
                    };

    public static XMLBaseFactory<CFGCluster> getFactory(){return FACTORY;}

    //-------------------------------------------------------------------------

    private CFGInstanceId            m_instanceId;
    private CFGDisplayName           m_displayName;
    private CFGClusterBaseURL        m_baseUrl;

    //-------------------------------------------------------------------------

    public CFGCluster()
    {
        // Starts with all three children null; they are filled in later through the setters.
        super(ELEMENT_CLUSTER, CFGAmServiceConstants.CFG_NS);
    }

    public CFGCluster(CFGCluster src)
    {
        // After the base copy, the new cluster refers to the same child objects as src rather than
        // to copies. Changing a child through one cluster is therefore visible through the other.
        super(src);
        
        setDisplayName(src.getDisplayName());
        setInstanceId(src.getInstanceId());
        setClusterBaseUrl(src.getClusterBaseURL());
    }

    protected CFGCluster(Element element)
    {
        super(element);

        // Each child is built by the inherited newInstance helper, using the factory of that
        // child's type and its element name. The order of these three calls only affects parsing,
        // not the order in which the children are written out.
        setDisplayName(newInstance(element, CFGDisplayName.getFactory()));
        setInstanceId(newInstance(element, CFGInstanceId.getFactory()));
        setClusterBaseUrl(newInstance(element, CFGClusterBaseURL.getFactory()));
    }

    public void setInstanceId(CFGInstanceId instanceId)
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

    public void setDisplayName(CFGDisplayName displayName)
    {
        m_displayName = displayName;
    }

    public CFGClusterBaseURL getClusterBaseURL()
    {
        return m_baseUrl;
    }

    public void setClusterBaseUrl(CFGClusterBaseURL baseUrl)
    {
        m_baseUrl = baseUrl;
    }

    @Override
    public Element createElement(Document document)
    {
        Element element = super.createElement(document);

        // This append order fixes the order of the child elements in the output, whatever order
        // the parsing calls ran in.
        append(element, getInstanceId());
        append(element, getDisplayName());
        append(element, getClusterBaseURL());

        return element;
    }

    @Override
    public int hashCode()
    {
        int code = super.hashCode();

        // All three children feed the hash in the same set that equals checks, so equal clusters
        // hash alike.
        code = HashCodeUtil.hash(code, getInstanceId());
        code = HashCodeUtil.hash(code, getDisplayName());
        code = HashCodeUtil.hash(code, getClusterBaseURL());

        return code;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (super.equals(obj) && (obj instanceof CFGCluster))
        {

            // Children are compared through ObjectUtil rather than with a direct call, so the
            // comparison goes through that helper for each of the three pairs. All three must
            // match.
            return ObjectUtil.areReferencesEqual(getInstanceId(), ((CFGCluster)obj).getInstanceId()) &&
                   ObjectUtil.areReferencesEqual(getDisplayName(), ((CFGCluster)obj).getDisplayName()) &&
                   ObjectUtil.areReferencesEqual(getClusterBaseURL(), ((CFGCluster)obj).getClusterBaseURL());
        }
        return false;
    }

    @Override
    public StringBuilder buildString(StringBuilder sb, int iLevel)
    {
        sb = super.buildString(sb, iLevel);
        // Each child prints its own block, nested one level below the cluster's base output.
        StringUtil.toString(sb, getInstanceId(), iLevel + 1);
        StringUtil.toString(sb, getDisplayName(), iLevel + 1);
        StringUtil.toString(sb, getClusterBaseURL(), iLevel + 1);
        return sb;

    }


}
