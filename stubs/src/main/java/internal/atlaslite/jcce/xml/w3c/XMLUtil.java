// Stand-in for the outside library internal.atlaslite.jcce.xml.w3c: only the members this project calls, written from its callers.
package internal.atlaslite.jcce.xml.w3c;

import internal.atlaslite.jcce.xml.XMLEnum;
import internal.atlaslite.jcce.xml.exception.XmlParseException;
import internal.atlaslite.jcce.xml.exception.XmlTransformException;

import java.io.File;
import java.io.InputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Result;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/** DOM helpers over javax.xml: namespace-aware parsing and writing, attributes, children, text. */
public final class XMLUtil {
    private static final Pattern VARIABLE = Pattern.compile("\\$\\{([^}]+)\\}");

    private XMLUtil() {
    }

    private static DocumentBuilder builder() throws ParserConfigurationException {
        final DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        dbf.setNamespaceAware(true);
        dbf.setExpandEntityReferences(false);
        dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
        dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        return dbf.newDocumentBuilder();
    }

    /** A new empty document. */
    public static Document newDocument() {
        try {
            return builder().newDocument();
        }
        catch (ParserConfigurationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Document parse(final InputSource source) throws XmlParseException {
        try {
            return builder().parse(source);
        }
        catch (Exception e) {
            throw new XmlParseException("Error parsing XML: " + e.getMessage(), e);
        }
    }

    public static Document documentFromInputStream(final InputStream is) throws XmlParseException {
        return parse(new InputSource(is));
    }

    public static Document getDocumentFromString(final String xml) throws XmlParseException {
        return parse(new InputSource(new StringReader(xml)));
    }

    /**
     * Parses is and replaces each ${name} in its text and attribute values by the property
     * name: a Node value is copied in its place, any other value as its text. Names without a
     * property stay as they are.
     */
    public static Document loadConfigStream(final InputStream is, final Properties properties) throws XmlParseException {
        final Document doc = documentFromInputStream(is);
        resolve(doc.getDocumentElement(), properties);
        return doc;
    }

    private static void resolve(final Node node, final Properties properties) {
        if (node.getNodeType() == Node.TEXT_NODE) {
            final Matcher m = VARIABLE.matcher(node.getNodeValue());
            int start = 0;
            while (m.find()) {
                final Object value = properties.get(m.group(1));
                if (value == null) {
                    continue;
                }
                final Document doc = node.getOwnerDocument();
                final Node parent = node.getParentNode();
                parent.insertBefore(doc.createTextNode(node.getNodeValue().substring(start, m.start())), node);
                parent.insertBefore(value instanceof Node ? doc.importNode((Node) value, true)
                    : doc.createTextNode(value.toString()), node);
                start = m.end();
            }
            node.setNodeValue(node.getNodeValue().substring(start));
            return;
        }
        final NamedNodeMap attrs = node.getAttributes();
        for (int i = 0; attrs != null && i < attrs.getLength(); i++) {
            final Matcher m = VARIABLE.matcher(attrs.item(i).getNodeValue());
            final StringBuffer sb = new StringBuffer();
            while (m.find()) {
                final Object value = properties.get(m.group(1));
                m.appendReplacement(sb, Matcher.quoteReplacement(value != null ? value.toString() : m.group()));
            }
            attrs.item(i).setNodeValue(m.appendTail(sb).toString());
        }
        for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
            resolve(child, properties);
        }
    }

    public static String documentToString(final Document document) throws XmlTransformException {
        final StringWriter writer = new StringWriter();
        write(document, new StreamResult(writer), new XmlSerializationConfig());
        return writer.toString();
    }

    public static void documentToFile(final Document document, final File file, final XmlSerializationConfig config)
        throws XmlTransformException {
        write(document, new StreamResult(file), config);
    }

    private static void write(Document document, final Result result, final XmlSerializationConfig config)
        throws XmlTransformException {
        try {
            if (config.m_cleanupNamespaceDecls) {
                document = (Document) document.cloneNode(true);
                cleanupNamespaceDecls(document.getDocumentElement());
            }
            final Transformer t = TransformerFactory.newInstance().newTransformer();
            t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
            t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, config.m_omitDeclaration ? "yes" : "no");
            t.transform(new DOMSource(config.m_startAtDocumentElement ? document.getDocumentElement() : document), result);
        }
        catch (Exception e) {
            throw new XmlTransformException("Error serializing XML: " + e.getMessage(), e);
        }
    }

    /** Removes the declarations of element's subtree that its ancestors already make. */
    private static void cleanupNamespaceDecls(final Element element) {
        final NamedNodeMap attrs = element.getAttributes();
        for (int i = attrs.getLength() - 1; i >= 0; i--) {
            final Attr attr = (Attr) attrs.item(i);
            final Node parent = element.getParentNode();
            if (XMLConstants.XMLNS_ATTRIBUTE_NS_URI.equals(attr.getNamespaceURI())
                && parent instanceof Element) {
                final String prefix = "xmlns".equals(attr.getPrefix()) ? attr.getLocalName() : null;
                if (Objects.equals(parent.lookupNamespaceURI(prefix), attr.getValue())) {
                    element.removeAttributeNode(attr);
                }
            }
        }
        for (final Element child : getChildElementsNS(element, null, null)) {
            cleanupNamespaceDecls(child);
        }
    }

    /** Whether text looks like an XML document: it starts with '<' and ends with '>'. */
    public static boolean isLikelyXml(final String text) {
        if (text == null) {
            return false;
        }
        final String s = text.replace("\uFEFF", "").trim();
        return s.startsWith("<") && s.endsWith(">");
    }

    static String localName(final Node node) {
        return node.getLocalName() != null ? node.getLocalName() : node.getNodeName();
    }

    public static Element createElementNS(final Document document, final Namespace ns, final String localName) {
        return document.createElementNS(ns.m_uri, ns.qualify(localName));
    }

    private static Attr attribute(final Element element, final Namespace ns, final String localName) {
        Attr attr = element.getAttributeNodeNS(ns.m_uri, localName);
        if (attr == null && ns.m_uri == null) {
            attr = element.getAttributeNode(localName);
        }
        return attr;
    }

    /** The attribute's value, or null when element has no such attribute. */
    public static String getAttributeNS(final Element element, final Namespace ns, final String localName) {
        final Attr attr = attribute(element, ns, localName);
        return attr != null ? attr.getValue() : null;
    }

    /** True for "true", false for "false" (any case); defaultValue when absent or other. */
    public static boolean getBooleanAttributeNS(final Element element, final Namespace ns, final String localName,
        final boolean defaultValue) {
        final String value = getAttributeNS(element, ns, localName);
        return "true".equalsIgnoreCase(value) || (!"false".equalsIgnoreCase(value) && defaultValue);
    }

    /** The constant of defaultValue's enumeration named by the attribute; defaultValue when absent. */
    public static <E extends XMLEnum<E>> E getEnumAttributeNS(final Element element, final Namespace ns,
        final String localName, final E defaultValue) {
        final String value = getAttributeNS(element, ns, localName);
        return value != null ? defaultValue.fromXml(value) : defaultValue;
    }

    /** Sets the attribute, or removes it when value is null. */
    public static void setAttributeNS(final Element element, final Namespace ns, final String localName,
        final String value) {
        if (value != null) {
            element.setAttributeNS(ns.m_uri, ns.qualify(localName), value);
        }
        else {
            final Attr attr = attribute(element, ns, localName);
            if (attr != null) {
                element.removeAttributeNode(attr);
            }
        }
    }

    /** The first child element with this name and namespace, or null. */
    public static Element getChildElementByTagNameNS(final Element parent, final Namespace ns, final String localName) {
        final List<Element> children = getChildElementsNS(parent, ns, localName);
        return children.isEmpty() ? null : children.get(0);
    }

    /** The child elements with this name and namespace (a null ns or name matches any), in order. */
    public static List<Element> getChildElementsNS(final Element parent, final Namespace ns, final String localName) {
        final List<Element> result = new ArrayList<Element>();
        final NodeList nodes = parent.getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++) {
            final Node node = nodes.item(i);
            if (node instanceof Element && (localName == null || localName.equals(localName(node)))
                && (ns == null || ns.equals(Namespace.get(NamespaceURI.get(node.getNamespaceURI()), null)))) {
                result.add((Element) node);
            }
        }
        return result;
    }

    /** The text content of element. */
    public static String getText(final Element element) {
        return element.getTextContent();
    }

    /** Appends text, when not null, to element's children. */
    public static void setText(final Element element, final String text) {
        if (text != null) {
            element.appendChild(element.getOwnerDocument().createTextNode(text));
        }
    }

    public static void removeChildren(final Node node) {
        while (node.getFirstChild() != null) {
            node.removeChild(node.getFirstChild());
        }
    }
}
