// Stand-in for the outside library internal.atlaslite.jcce.net: only the members this project calls, written from its callers.
package internal.atlaslite.jcce.net;

import java.util.Locale;

/** Internet media types; toXml() is the type string as sent in headers. */
public enum MediaType {
    APPLICATION_JSON("application/json"),
    APPLICATION_XML("application/xml"),
    TEXT_XML("text/xml"),
    TEXT_PLAIN("text/plain"),
    TEXT_HTML("text/html"),
    APPLICATION_FORM_URLENCODED("application/x-www-form-urlencoded");

    private final String m_type;

    MediaType(String type) { m_type = type; }

    public String toXml() { return m_type; }

    /** The constant for a Content-Type header value (parameters ignored), or null. */
    static MediaType fromContentType(String header) {
        if (header == null) return null;
        String t = header.split(";", 2)[0].trim().toLowerCase(Locale.ROOT);
        for (MediaType m : values())
            if (m.m_type.equals(t)) return m;
        return null;
    }
}
