// Stand-in for the outside library internal.atlaslite.jcce.crypto: only the members this project calls, written from its callers.
package internal.atlaslite.jcce.crypto;

public class CryptoException extends Exception {
    private static final long serialVersionUID = 1L;

    public CryptoException(String message, Throwable cause) { super(message, cause); }
}
