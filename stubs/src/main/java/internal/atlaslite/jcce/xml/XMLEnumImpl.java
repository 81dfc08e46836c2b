// Stand-in for the outside library internal.atlaslite.jcce.xml: only the members this project calls, written from its callers.
package internal.atlaslite.jcce.xml;

/** Lookup shared by the XMLEnum implementations. */
public final class XMLEnumImpl {
    private XMLEnumImpl() {
    }

    /**
     * The constant of receiver's enumeration whose toXml equals xml, ignoring case; receiver
     * itself when xml is null or matches none.
     */
    public static <T extends XMLEnum<T>> T fromXml(final String xml, final T receiver) {
        if (xml != null) {
            for (final T value : receiver.enumValues()) {
                if (xml.equalsIgnoreCase(value.toXml())) {
                    return value;
                }
            }
        }
        return receiver;
    }
}
