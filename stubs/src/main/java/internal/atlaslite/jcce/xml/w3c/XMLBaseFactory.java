// Stand-in for the outside library internal.atlaslite.jcce.xml.w3c: only the members this project calls, written from its callers.
package internal.atlaslite.jcce.xml.w3c;

import org.w3c.dom.Element;

/** Builds XMLBase objects from elements of one name in one namespace. */
public interface XMLBaseFactory<T extends XMLBase> {
    /** The namespace of the elements this factory reads. */
    Namespace getNamespace();

    /** The local name of the elements this factory reads. */
    String getLocalName();

    /** The object read from element. */
    T newInstance(Element element);
}
