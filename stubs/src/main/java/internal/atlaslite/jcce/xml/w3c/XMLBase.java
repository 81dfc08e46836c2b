// Stand-in for the outside library internal.atlaslite.jcce.xml.w3c: only the members this project calls, written from its callers.
package internal.atlaslite.jcce.xml.w3c;

import internal.atlaslite.jcce.interfaces.base.HasBuildString;
import internal.atlaslite.jcce.util.StringUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * An object read from and written to one XML element. Subclasses add their attributes and
 * children in their element constructor and in createElement.
 */
public class XMLBase implements HasBuildString {
    private final String m_localName;
    private final Namespace m_namespace;

    protected XMLBase(final String localName, final Namespace namespace) {
        m_localName = localName;
        m_namespace = namespace != null ? namespace : Namespace.NULL;
    }

    protected XMLBase(final XMLBase source) {
        this(source.m_localName, source.m_namespace);
    }

    /** Takes the name and namespace of element. */
    protected XMLBase(final Element element) {
        this(XMLUtil.localName(element), Namespace.get(NamespaceURI.get(element.getNamespaceURI()),
            NamespacePrefix.get(element.getPrefix())));
    }

    /** A new element for this object in document, without children. */
    public Element createElement(final Document document) {
        return XMLUtil.createElementNS(document, m_namespace, m_localName);
    }

    /**
     * Writes this object into document (a new one when null): as its document element when it
     * has none, else as the last child of that element. Returns the element written.
     */
    public Element append(Document document) {
        if (document == null) {
            document = XMLUtil.newDocument();
        }
        final Element element = createElement(document);
        if (document.getDocumentElement() == null) {
            document.appendChild(element);
        }
        else {
            document.getDocumentElement().appendChild(element);
        }
        return element;
    }

    /** Appends the element of child, when not null, to parent. */
    protected static void append(final Element parent, final XMLBase child) {
        if (child != null) {
            parent.appendChild(child.createElement(parent.getOwnerDocument()));
        }
    }

    /** Appends the elements of children, when not null, to parent in their order. */
    protected static void append(final Element parent, final Collection<? extends XMLBase> children) {
        if (children != null) {
            for (final XMLBase child : children) {
                append(parent, child);
            }
        }
    }

    /** The object that factory reads from the first matching child of parent, or null. */
    protected static <T extends XMLBase> T newInstance(final Element parent, final XMLBaseFactory<T> factory) {
        final Element child = XMLUtil.getChildElementByTagNameNS(parent, factory.getNamespace(), factory.getLocalName());
        return child != null ? factory.newInstance(child) : null;
    }

    /** The objects that factory reads from all matching children of parent, in document order. */
    protected static <T extends XMLBase> List<T> newCollection(final Element parent, final XMLBaseFactory<T> factory) {
        final List<T> result = new ArrayList<T>();
        for (final Element child : XMLUtil.getChildElementsNS(parent, factory.getNamespace(), factory.getLocalName())) {
            result.add(factory.newInstance(child));
        }
        return result;
    }

    @Override
    public int hashCode() {
        return Objects.hash(m_localName, m_namespace);
    }

    /** Equal when obj is an XMLBase with the same element name and namespace. */
    @Override
    public boolean equals(final Object obj) {
        return obj instanceof XMLBase && Objects.equals(m_localName, ((XMLBase) obj).m_localName)
            && m_namespace.equals(((XMLBase) obj).m_namespace);
    }

    @Override
    public StringBuilder buildString(final StringBuilder sb, final int iLevel) {
        StringUtil.toStringSimpleClass(sb, this, iLevel);
        StringUtil.toString(sb, "Element", m_namespace.qualify(m_localName), iLevel + 1);
        return sb;
    }

    /** The description of buildString, starting at indent level iLevel. */
    public String toString(final int iLevel) {
        return buildString(new StringBuilder(256), iLevel).toString();
    }

    @Override
    public String toString() {
        return toString(0);
    }
}
