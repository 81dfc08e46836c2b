// Stand-in for the outside library internal.osp.oidp.aa.configuration.rest: only the members this project calls, written from its callers.
package internal.osp.oidp.aa.configuration.rest;

import java.io.IOException;

/**
 * An error reported by the NAAF server in its JSON error body. It is an IOException, so callers
 * that only catch I/O failures also see it.
 */
public class NaafRestException extends IOException
{
    private final String m_error;

    public NaafRestException(int status, String error, String message)
    {
        super("NAAF error " + status + " " + error + (message == null || message.isEmpty() ? "" : ": " + message));
        m_error = error;
    }

    public boolean isEndpointNotFound()
    {
        return "endpoint_not_found".equals(m_error);
    }
}
