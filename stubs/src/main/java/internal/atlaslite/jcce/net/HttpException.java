// Stand-in for the outside library internal.atlaslite.jcce.net: only the members this project calls, written from its callers.
package internal.atlaslite.jcce.net;

import internal.atlaslite.jcce.interfaces.base.HasBuildString;
import internal.atlaslite.jcce.util.StringUtil;

/** An HTTP error status. Checked, and deliberately not an IOException. */
public class HttpException extends Exception implements HasBuildString {
    private final int m_status;

    public HttpException(int status) { this(status, null); }

    public HttpException(int status, String msg) {
        super(msg != null ? msg : "HTTP status " + status);
        m_status = status;
    }

    public int getHttpStatus() { return m_status; }

    @Override
    public StringBuilder buildString(StringBuilder sb, int iLevel) {
        StringUtil.label(sb, getClass().getSimpleName(), iLevel);
        return StringUtil.toString(sb, "HTTP status", m_status, iLevel + 1);
    }
}
