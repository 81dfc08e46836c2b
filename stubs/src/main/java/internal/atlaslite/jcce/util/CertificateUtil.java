// Stand-in for the outside library internal.atlaslite.jcce.util: only the members this project calls, written from its callers.
package internal.atlaslite.jcce.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;

public final class CertificateUtil {
    private CertificateUtil() {}

    /** GeneralName tags of X509Certificate.getSubjectAlternativeNames, by index 0 to 8. */
    public enum SubjectAltNameType {
        OTHER_NAME, RFC822_NAME, DNS_NAME, X400_ADDRESS, DIRECTORY_NAME, EDI_PARTY_NAME,
        UNIFORM_RESOURCE_IDENTIFIER, IP_ADDRESS, REGISTERED_ID;

        /** The type with this tag, or this one when the tag is out of range. */
        public SubjectAltNameType fromIndex(int index) {
            SubjectAltNameType[] all = values();
            return index >= 0 && index < all.length ? all[index] : this;
        }
    }

    public static byte[] getSha256Thumbprint(X509Certificate cert) { return digest("SHA-256", cert); }

    public static byte[] getSha1Thumbprint(X509Certificate cert) { return digest("SHA-1", cert); }

    /** SHA-256 over the DER encodings of the chain's certificates, in order. */
    public static byte[] getSha256Thumbprint(X509Certificate[] chain) { return digest("SHA-256", chain); }

    private static byte[] digest(String alg, X509Certificate... certs) {
        try {
            MessageDigest md = MessageDigest.getInstance(alg);
            for (X509Certificate c : certs) md.update(c.getEncoded());
            return md.digest();
        } catch (NoSuchAlgorithmException | CertificateEncodingException e) {
            throw new IllegalStateException("Cannot compute " + alg + " thumbprint", e);
        }
    }
}
