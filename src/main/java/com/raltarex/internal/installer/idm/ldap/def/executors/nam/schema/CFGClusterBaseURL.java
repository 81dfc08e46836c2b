/*
 * Holds the baseURL text of an idpCluster in the CFG namespace. CFGCluster creates it through this
 * class's static factory, which reads the element's text in the protected constructor.
 * createElement writes the text back. As in the other leaf elements, equals, hashCode and
 * buildString extend the base class versions with the single URL string.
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

/**
 * Represents a Base URL of Cluster
 */
public class CFGClusterBaseURL extends XMLBase implements HasBuildString {

    public static final long      serialVersionUID = 5252009001L;
    private static final String   ELEMENT_CLUSTERBASEURL = "baseURL";
    /**
     * Factory keyed on the baseURL element name. CFGCluster passes it to newInstance when it
     * parses a cluster.
     */
    private static final XMLBaseFactory<CFGClusterBaseURL>  FACTORY=
            new CFGAmServiceFactoryBase<CFGClusterBaseURL>(ELEMENT_CLUSTERBASEURL)
                    {
                        @Override
                        public CFGClusterBaseURL newInstance(Element element)
                        {
                            return new CFGClusterBaseURL(element);
                        }
                    };

    public static XMLBaseFactory<CFGClusterBaseURL> getFactory(){return FACTORY;}

    //-------------------------------------------------------------------------

    private String m_strClusterBaseURL;

    //-------------------------------------------------------------------------

    public CFGClusterBaseURL(String strClusterBaseURL)
    {
        // The URL is given at construction, since there is no empty constructor.
        super(ELEMENT_CLUSTERBASEURL, CFGAmServiceConstants.CFG_NS);
        setClusterBaseURL(strClusterBaseURL);
    }

    public CFGClusterBaseURL(CFGClusterBaseURL src)
    {
        super(src);
        // The URL string is reused after the base class copies its own state.
        setClusterBaseURL(src.getClusterBaseURL());
    }

    protected CFGClusterBaseURL(Element element)
    {
        super(element);
        // The URL is read from the element's text content.
        setClusterBaseURL(XMLUtil.getText(element));
    }

    public String getClusterBaseURL() { return m_strClusterBaseURL; }

    public void setClusterBaseURL(String strClusterBaseURL) { m_strClusterBaseURL = strClusterBaseURL; }

    @Override
    public Element createElement(Document document)
    {
        Element element = super.createElement(document);
        // Puts the URL back as the element's text, the inverse of the Element constructor.
        XMLUtil.setText(element, getClusterBaseURL());
        return element;
    }

    @Override
    public int hashCode()
    {
        int code = super.hashCode();

        // Adds the URL to the base hash, matching the fields that equals compares.
        code = HashCodeUtil.hash(code, getClusterBaseURL());

        return code;
    }

    @Override
    public boolean equals(Object obj)
    {
        // Different base state or a different class gives false before the URLs are looked at.
        if (super.equals(obj) && (obj instanceof CFGClusterBaseURL))
        {
            return StringUtil.areReferencesEqual(getClusterBaseURL(), ((CFGClusterBaseURL)obj).getClusterBaseURL());
        }
        return false;
    }

    @Override
    public StringBuilder buildString(StringBuilder sb, int iLevel)
    {
        sb = super.buildString(sb, iLevel);
        // Printed under the label Base Url, one level below the base output.
        StringUtil.toString(sb, "Base Url", getClusterBaseURL(), iLevel + 1);

        return sb;
    }

}
