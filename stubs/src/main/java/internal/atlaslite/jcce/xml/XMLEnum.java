// Stand-in for the outside library internal.atlaslite.jcce.xml: only the members this project calls, written from its callers.
package internal.atlaslite.jcce.xml;

/** An enumeration whose constants have a text form in XML (or JSON). */
public interface XMLEnum<T> {
    /** The constant whose text form is xml; what happens when none matches is up to the implementation. */
    T fromXml(String xml);

    /** This constant's text form. */
    String toXml();

    /** All constants of the enumeration. */
    T[] enumValues();
}
