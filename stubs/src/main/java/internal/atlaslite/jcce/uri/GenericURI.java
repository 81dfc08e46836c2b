// Stand-in for the outside library internal.atlaslite.jcce.uri: only the members this project calls, written from its callers.
package internal.atlaslite.jcce.uri;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A URI parser and builder: scheme, host, port (-1 when none), decoded path components, query
 * items and fragment. toString() encodes them again; the path is absolute when there is a host.
 * "host:port" without "//" is read as an authority, not as a scheme.
 */
public class GenericURI {
    /** RFC 3986 appendix B. */
    private static final Pattern URI_PATTERN = Pattern.compile("^(([^:/?#]+):)?(//([^/?#]*))?([^?#]*)(\\?([^#]*))?(#(.*))?$", Pattern.DOTALL);
    private static final Pattern IPV4 = Pattern.compile("(25[0-5]|2[0-4]\\d|1?\\d?\\d)(\\.(25[0-5]|2[0-4]\\d|1?\\d?\\d)){3}");
    private static final Pattern SAFE_SEGMENT = Pattern.compile("[A-Za-z0-9\\-._~!$&'()*+,;=:@]*");

    private String m_scheme;
    private String m_userInfo;
    private String m_host;
    private int m_port = -1;
    private boolean m_rootedPath;
    private final List<String> m_path = new ArrayList<>();
    private final Map<String, Collection<String>> m_query = new LinkedHashMap<>();
    private String m_fragment;

    public GenericURI() {}

    public GenericURI(GenericURI src) {
        m_scheme = src.m_scheme;
        m_userInfo = src.m_userInfo;
        m_host = src.m_host;
        m_port = src.m_port;
        m_rootedPath = src.m_rootedPath;
        m_path.addAll(src.m_path);
        for (Map.Entry<String, Collection<String>> q : src.m_query.entrySet()) m_query.put(q.getKey(), new ArrayList<>(q.getValue()));
        m_fragment = src.m_fragment;
    }

    /** @throws IllegalArgumentException for a port that is not a number */
    public GenericURI(String uri) {
        String s = uri.trim();
        if (s.matches("[^:/?#\\[]+:\\d.*")) s = "//" + s;
        Matcher m = URI_PATTERN.matcher(s);
        m.matches();
        m_scheme = m.group(2);
        String authority = m.group(4);
        if (authority != null) {
            int at = authority.lastIndexOf('@');
            if (at >= 0) {
                m_userInfo = authority.substring(0, at);
                authority = authority.substring(at + 1);
            }
            int colon = authority.lastIndexOf(':');
            if (colon >= 0 && colon > authority.lastIndexOf(']')) {
                String port = authority.substring(colon + 1);
                m_port = port.isEmpty() ? -1 : Integer.parseInt(port);
                authority = authority.substring(0, colon);
            }
            m_host = authority.isEmpty() ? null : authority;
        }
        String path = m.group(5);
        m_rootedPath = path.startsWith("/");
        for (String c : path.split("/"))
            if (!c.isEmpty()) m_path.add(decode(c, false));
        if (m.group(7) != null)
            for (String item : m.group(7).split("&")) {
                if (item.isEmpty()) continue;
                int eq = item.indexOf('=');
                String name = decode(eq < 0 ? item : item.substring(0, eq), true);
                m_query.computeIfAbsent(name, k -> new ArrayList<>()).add(eq < 0 ? "" : decode(item.substring(eq + 1), true));
            }
        m_fragment = m.group(9);
    }

    private static String decode(String s, boolean query) {
        return URLDecoder.decode(query ? s : s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    private static String encode(String s, boolean segment) {
        if (segment && SAFE_SEGMENT.matcher(s).matches()) return s;
        return URLEncoder.encode(s, StandardCharsets.UTF_8).replace("+", "%20");
    }

    /** True when host is an IPv4 or IPv6 address literal. */
    public static boolean isIP(String host) {
        if (host == null) return false;
        String h = host.startsWith("[") && host.endsWith("]") ? host.substring(1, host.length() - 1) : host;
        return IPV4.matcher(h).matches() || (h.contains(":") && h.matches("[0-9A-Fa-f:.]+(%.+)?"));
    }

    public String getScheme() { return m_scheme; }

    public GenericURI setScheme(String scheme) { m_scheme = scheme; return this; }

    public String getHost() { return m_host; }

    public GenericURI setHost(String host) { m_host = host; return this; }

    public int getPort() { return m_port; }

    /** A port of 0 or less removes the port. */
    public GenericURI setPort(int port) { m_port = port > 0 ? port : -1; return this; }

    public List<String> getPathComponents() { return new ArrayList<>(m_path); }

    /** The encoded path as it appears in toString(). */
    public String getRawPath() {
        StringBuilder sb = new StringBuilder();
        for (String c : m_path) {
            if (sb.length() > 0 || m_rootedPath || m_host != null) sb.append('/');
            sb.append(encode(c, true));
        }
        if (sb.length() == 0 && m_rootedPath) sb.append('/');
        return sb.length() == 0 ? null : sb.toString();
    }

    public GenericURI appendPathComponent(String component) { m_path.add(component); return this; }

    public GenericURI appendPathComponents(String... components) { m_path.addAll(Arrays.asList(components)); return this; }

    public GenericURI appendPath(List<? extends String> components) { m_path.addAll(components); return this; }

    /** Appends a "/"-separated path; its segments are taken as already encoded. */
    public GenericURI appendPath(String path) {
        if (m_path.isEmpty() && path.startsWith("/")) m_rootedPath = true;
        for (String c : path.split("/"))
            if (!c.isEmpty()) m_path.add(decode(c, false));
        return this;
    }

    /** Decoded query items by name, in order. */
    public Map<String, Collection<String>> getQueryItems() { return m_query; }

    public GenericURI setQueryItem(String name, Collection<String> values) {
        m_query.put(name, new ArrayList<>(values));
        return this;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (m_scheme != null) sb.append(m_scheme).append(':');
        if (m_host != null) {
            sb.append("//");
            if (m_userInfo != null) sb.append(m_userInfo).append('@');
            sb.append(m_host);
            if (m_port > 0) sb.append(':').append(m_port);
        }
        String path = getRawPath();
        if (path != null) sb.append(path);
        char sep = '?';
        for (Map.Entry<String, Collection<String>> q : m_query.entrySet())
            for (String v : q.getValue()) {
                sb.append(sep).append(encode(q.getKey(), false)).append('=').append(encode(v, false));
                sep = '&';
            }
        if (m_fragment != null) sb.append('#').append(m_fragment);
        return sb.toString();
    }
}
