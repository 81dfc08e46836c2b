// Stand-in for the outside library internal.atlaslite.jcce.encoding: only the members this project calls, written from its callers.
package internal.atlaslite.jcce.encoding;

import internal.atlaslite.jcce.crypto.HashAlgorithm;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class HashDigests {
    private HashDigests() {}

    public static byte[] digest(byte[] data, HashAlgorithm algorithm) throws NoSuchAlgorithmException {
        return MessageDigest.getInstance(algorithm.toXml()).digest(data);
    }
}
