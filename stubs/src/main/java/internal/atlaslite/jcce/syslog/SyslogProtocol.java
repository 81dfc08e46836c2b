// Stand-in for the outside library internal.atlaslite.jcce.syslog: only the members this project calls, written from its callers.
package internal.atlaslite.jcce.syslog;

/** Transport of a syslog (CEF) destination; toXml() is the lower-case name ("tcp", as CEFTlsValidator compares). */
public enum SyslogProtocol {
    UDP, TCP, TLS, INVALID;

    public String toXml() { return name().toLowerCase(java.util.Locale.ROOT); }

    /** The protocol named by value (any case, trimmed), else this one. */
    public SyslogProtocol fromXml(String value) {
        for (SyslogProtocol p : values())
            if (p != INVALID && value != null && p.name().equalsIgnoreCase(value.trim())) return p;
        return this;
    }
}
