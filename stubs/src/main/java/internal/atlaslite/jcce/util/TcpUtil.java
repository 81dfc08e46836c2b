// Stand-in for the outside library internal.atlaslite.jcce.util: only the members this project calls, written from its callers.
package internal.atlaslite.jcce.util;

import java.util.Locale;

public final class TcpUtil {
    private TcpUtil() {}

    /** Well-known port of a URI scheme, or -1 when unknown. */
    private static int getDefaultPort(String scheme) {
        switch (scheme == null ? "" : scheme.toLowerCase(Locale.ROOT)) {
            case "http": return 80;
            case "https": return 443;
            case "ldap": return 389;
            case "ldaps": return 636;
            case "smtp": return 25;
            case "smtps": return 465;
            case "syslog": return 514;
            case "syslogs": return 6514;
            default: return -1;
        }
    }

    /** port when it is positive, else the scheme's default port. */
    public static int getPort(String scheme, int port) { return port > 0 ? port : getDefaultPort(scheme); }

    /** True when port is unset (not positive) or the scheme's default port. */
    public static boolean isDefaultPort(String scheme, int port) { return port <= 0 || port == getDefaultPort(scheme); }
}
