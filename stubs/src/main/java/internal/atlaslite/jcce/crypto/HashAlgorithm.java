// Stand-in for the outside library internal.atlaslite.jcce.crypto: only the members this project calls, written from its callers.
package internal.atlaslite.jcce.crypto;

/** Message digest algorithms; toXml() is the JCA name. */
public enum HashAlgorithm {
    MD5("MD5"), SHA_1("SHA-1"), SHA_256("SHA-256"), SHA_384("SHA-384"), SHA_512("SHA-512");

    private final String m_name;

    HashAlgorithm(String name) { m_name = name; }

    public String toXml() { return m_name; }

    /** The algorithm named by value (JCA or constant name, any case, "-"/"_" optional), else this one. */
    public HashAlgorithm fromXml(String value) {
        if (value != null) {
            String v = value.trim().replaceAll("[-_]", "");
            for (HashAlgorithm a : values())
                if (a.m_name.replace("-", "").equalsIgnoreCase(v)) return a;
        }
        return this;
    }
}
