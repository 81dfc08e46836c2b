// Stand-in for the outside library internal.atlaslite.jcce.exception: only the members this project calls, written from its callers.
package internal.atlaslite.jcce.exception;

/** A class could not be found or loaded by reflection. */
public class CoreReflectionException extends Exception {
    private static final long serialVersionUID = 1L;

    public CoreReflectionException(String message, Throwable cause) { super(message, cause); }
}
