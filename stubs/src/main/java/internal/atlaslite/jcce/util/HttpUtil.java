// Stand-in for the outside library internal.atlaslite.jcce.util: only the members this project calls, written from its callers.
package internal.atlaslite.jcce.util;

import java.io.InterruptedIOException;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

public final class HttpUtil {
    private HttpUtil() {}

    public enum HttpMethod { GET, POST, PUT }

    /** An HTTP Authorization header value; getCredentials() is the whole value, e.g. "Basic ...". */
    public static final class Authorization {
        private final String m_scheme;
        private final String m_token;

        private Authorization(String scheme, String token) { m_scheme = scheme; m_token = token; }

        public String getCredentials() { return m_scheme + " " + m_token; }

        @Override
        public String toString() { return m_scheme + " ********"; }
    }

    public static Authorization newBasicAuthorization(String username, String password) {
        String pair = (username == null ? "" : username) + ":" + (password == null ? "" : password);
        return new Authorization("Basic", Base64.getEncoder().encodeToString(pair.getBytes(StandardCharsets.UTF_8)));
    }

    /** True when the failure or one of its causes is a timeout, refused or reset connection. */
    public static boolean isLikelyTransient(Throwable t) {
        for (Throwable c = t; c != null && c.getCause() != c; c = c.getCause())
            if (c instanceof InterruptedIOException || c instanceof SocketException) return true;
        return false;
    }
}
