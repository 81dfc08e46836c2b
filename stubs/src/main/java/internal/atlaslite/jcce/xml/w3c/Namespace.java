// Stand-in for the outside library internal.atlaslite.jcce.xml.w3c: only the members this project calls, written from its callers.
package internal.atlaslite.jcce.xml.w3c;

import java.util.Objects;

/** A namespace URI with the prefix used when writing it. Equality is by URI alone. */
public final class Namespace {
    /** No namespace. */
    public static final Namespace NULL = new Namespace(null, null);

    final String m_uri;
    final String m_prefix;

    private Namespace(final String uri, final String prefix) {
        m_uri = uri;
        m_prefix = prefix;
    }

    public static Namespace get(final NamespaceURI uri, final NamespacePrefix prefix) {
        return new Namespace(uri == null ? null : uri.m_uri, prefix == null ? null : prefix.m_prefix);
    }

    /** The qualified name of localName in this namespace. */
    String qualify(final String localName) {
        return (m_uri != null && m_prefix != null) ? m_prefix + ':' + localName : localName;
    }

    @Override
    public boolean equals(final Object o) {
        return o instanceof Namespace && Objects.equals(m_uri, ((Namespace) o).m_uri);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(m_uri);
    }

    @Override
    public String toString() {
        return m_uri == null ? "" : m_uri;
    }
}
