// Stand-in for the outside library com.syrorio.fw.util.crypto: only the members this project calls, written from its callers.
package com.syrorio.fw.util.crypto;

import com.raltarex.ism.obfuscate.CryptoUtils;

/** Encryption under the master key: the key that CryptoUtils holds (the master keystore's when one is set). */
public final class MasterKeyManager {

    private static final MasterKeyManager INSTANCE = new MasterKeyManager();

    private MasterKeyManager() {
    }

    public static MasterKeyManager getInstance() {
        return INSTANCE;
    }

    /** The data enciphered under the master key, as text. */
    public String encrypt(byte[] data) throws MasterKeyException {
        try {
            return CryptoUtils.encipher(data);
        } catch (IllegalStateException e) {
            throw new MasterKeyException("Unable to encrypt with the master key", e);
        }
    }
}
