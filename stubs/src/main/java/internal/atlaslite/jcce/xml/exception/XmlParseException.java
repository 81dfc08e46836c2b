// Stand-in for the outside library internal.atlaslite.jcce.xml.exception: only the members this project calls, written from its callers.
package internal.atlaslite.jcce.xml.exception;

/** Checked exception of the XML helpers. */
public class XmlParseException extends Exception {
    private static final long serialVersionUID = 1L;

    public XmlParseException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
