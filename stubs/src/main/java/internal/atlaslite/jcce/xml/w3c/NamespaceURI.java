// Stand-in for the outside library internal.atlaslite.jcce.xml.w3c: only the members this project calls, written from its callers.
package internal.atlaslite.jcce.xml.w3c;

/** A namespace URI; null or empty stands for no namespace. */
public final class NamespaceURI {
    final String m_uri;

    private NamespaceURI(final String uri) {
        m_uri = (uri == null || uri.isEmpty()) ? null : uri;
    }

    public static NamespaceURI get(final String uri) {
        return new NamespaceURI(uri);
    }
}
