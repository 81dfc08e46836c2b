// Stand-in for the outside library internal.atlaslite.jcce.uri: only the members this project calls, written from its callers.
package internal.atlaslite.jcce.uri;

/** Each newInstance() is a new builder starting from the base URI. */
public class UriConstructorFactoryImpl implements UriConstructorFactory {
    private final GenericURI m_base;

    public UriConstructorFactoryImpl(String baseUri) { m_base = new GenericURI(baseUri); }

    @Override
    public GenericURI newInstance() { return new GenericURI(m_base); }
}
