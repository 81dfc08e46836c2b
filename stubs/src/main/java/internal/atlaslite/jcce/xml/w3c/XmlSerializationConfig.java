// Stand-in for the outside library internal.atlaslite.jcce.xml.w3c: only the members this project calls, written from its callers.
package internal.atlaslite.jcce.xml.w3c;

/** How XMLUtil writes a document. By default with its declaration, from the document node, as it is. */
public class XmlSerializationConfig {
    boolean m_omitDeclaration;
    boolean m_cleanupNamespaceDecls;
    boolean m_startAtDocumentElement;

    /** Whether to leave out the XML declaration. */
    public XmlSerializationConfig omitDeclaration(final boolean value) {
        m_omitDeclaration = value;
        return this;
    }

    /** Whether to drop namespace declarations that an ancestor already makes. */
    public XmlSerializationConfig cleanupNamespaceDecls(final boolean value) {
        m_cleanupNamespaceDecls = value;
        return this;
    }

    /** Whether to write only the document element, without what lies outside it. */
    public XmlSerializationConfig startAtDocumentElement(final boolean value) {
        m_startAtDocumentElement = value;
        return this;
    }
}
