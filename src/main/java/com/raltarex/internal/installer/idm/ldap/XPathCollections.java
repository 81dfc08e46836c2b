/*
 * Wraps the node set produced by an XPath evaluation in a read-only Collection view typed as any
 * Node subtype. Both newCollection overloads evaluate with NODESET, pass the resulting NodeList to
 * NodeCollection, and turn XPathExpressionException into an unchecked RuntimeException carrying
 * the expression text. NodeCollection then builds a fresh NodeIterator for each iteration, and
 * that iterator walks the list by index.
 */
package com.raltarex.internal.installer.idm.ldap;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.NoSuchElementException;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public abstract class XPathCollections
{
    public static <T extends Node> Collection<T> newCollection(final Node contextNode, final XPathExpression expr)
    {
        try
        {
            NodeList nodeList = (NodeList)expr.evaluate(contextNode, XPathConstants.NODESET);
            // T is not checked against the actual node types, so a mismatched node fails with
            // ClassCastException only where the caller uses it as T.
            @SuppressWarnings("unchecked")
            Collection<T> rv = new NodeCollection<>(nodeList);
            return rv;
        }
        catch (XPathExpressionException e)
        {
            throw new RuntimeException("Error evaluating XPATH expression: " + expr.toString(), e);
        }
    }

    public static <T extends Node> Collection<T> newCollection(final Node contextNode, final String exprStr)
    {
        try
        {
            // A new XPathFactory and XPath are created on every call, so nothing is shared between
            // calls.
            XPath xpath = XPathFactory.newInstance().newXPath();
            NodeList nodeList = (NodeList)xpath.evaluate(exprStr, contextNode, XPathConstants.NODESET);
            @SuppressWarnings("unchecked")
            Collection<T> rv = new NodeCollection<>(nodeList);
            return rv;
        }
        catch (XPathExpressionException e)
        {
            throw new RuntimeException("Error evaluating XPATH expression: " + exprStr, e);
        }
    }

    public static Collection<Element> getChildrenByTagName(final Node parent, final String tagName)
    {
        // The relative path selects only direct children of parent whose name equals tagName, for
        // example tagName "group" gives "./group", and they are returned as Element without a
        // check.
        return newCollection(parent, "./"+tagName);
    }

    private static class NodeCollection<T extends Node> extends AbstractCollection<T>
    {
        private final NodeList m_nodeList;
        /**
         * A value of -1 means the size has not been computed yet; size() stores the list length on
         * its first call and returns that value afterwards.
         */
        private int m_sizeCache = -1;

        public NodeCollection(NodeList nodeList)
        {
            m_nodeList = nodeList;
        }

        @Override
        public Iterator<T> iterator()
        {
            if (m_nodeList == null)
                return Collections.<T>emptyList().iterator();
            else
                return new NodeIterator<T>(m_nodeList);
        }

        @Override
        public int size()
        {
            if (m_sizeCache == -1)
                m_sizeCache = (m_nodeList == null) ? 0 : m_nodeList.getLength();
            return m_sizeCache;
        }
    }

    private static class NodeIterator<T extends Node> implements Iterator<T>
    {
        private final NodeList m_nodeList;
        private int m_index = 0;

        public NodeIterator(NodeList nodeList)
        {
            m_nodeList = nodeList;
        }

        @Override
        public boolean hasNext()
        {
            return m_index < m_nodeList.getLength();
        }

        @SuppressWarnings("unchecked")
        @Override
        public T next()
        {
            // DOM item returns null past the end, and that is turned into NoSuchElementException;
            // the index has already advanced by then.
            T rv = (T)m_nodeList.item(m_index++);
            if (rv == null)
                throw new NoSuchElementException();
            return rv;
        }

        @Override
        public void remove()
        {
            throw new UnsupportedOperationException();
        }
    }

}
