// Stand-in for the outside library com.syrorio.fw.util.crypto: only the members this project calls, written from its callers.
package com.syrorio.fw.util.crypto;

/** The master key could not be used. */
public class MasterKeyException extends Exception {
    private static final long serialVersionUID = 1L;

    public MasterKeyException(String message, Throwable cause) {
        super(message, cause);
    }
}
