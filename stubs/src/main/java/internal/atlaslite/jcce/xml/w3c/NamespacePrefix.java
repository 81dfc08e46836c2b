// Stand-in for the outside library internal.atlaslite.jcce.xml.w3c: only the members this project calls, written from its callers.
package internal.atlaslite.jcce.xml.w3c;

/** A namespace prefix, without the colon; null or empty stands for the default prefix. */
public final class NamespacePrefix {
    final String m_prefix;

    private NamespacePrefix(final String prefix) {
        m_prefix = (prefix == null || prefix.isEmpty()) ? null : prefix;
    }

    public static NamespacePrefix get(final String prefix) {
        return new NamespacePrefix(prefix);
    }
}
