// Stand-in for the outside library internal.atlaslite.jcce.uri: only the members this project calls, written from its callers.
package internal.atlaslite.jcce.uri;

/** Hands out a fresh builder for each URI to construct. */
public interface UriConstructorFactory {
    GenericURI newInstance();
}
