// Stand-in for the outside library internal.atlaslite.jcce.xml.w3c: only the members this project calls, written from its callers.
package internal.atlaslite.jcce.xml.w3c;

/** An XMLBaseFactory for a fixed namespace and local name; subclasses supply newInstance. */
public abstract class XMLBaseFactoryImpl<T extends XMLBase> implements XMLBaseFactory<T> {
    private final Namespace m_namespace;
    private final String m_localName;

    protected XMLBaseFactoryImpl(final Namespace namespace, final String localName) {
        m_namespace = namespace;
        m_localName = localName;
    }

    @Override
    public Namespace getNamespace() {
        return m_namespace;
    }

    @Override
    public String getLocalName() {
        return m_localName;
    }
}
