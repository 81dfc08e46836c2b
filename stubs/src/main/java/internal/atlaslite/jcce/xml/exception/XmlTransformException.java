// Stand-in for the outside library internal.atlaslite.jcce.xml.exception: only the members this project calls, written from its callers.
package internal.atlaslite.jcce.xml.exception;

/** Checked exception of the XML helpers. */
public class XmlTransformException extends Exception {
    private static final long serialVersionUID = 1L;

    public XmlTransformException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
