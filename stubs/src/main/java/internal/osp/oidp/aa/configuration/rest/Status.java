// Stand-in for the outside library internal.osp.oidp.aa.configuration.rest: only the members this project calls, written from its callers.
package internal.osp.oidp.aa.configuration.rest;

/** Answer of {@link StatusRequest}. */
public class Status
{
    private final String m_status;

    Status(String status)
    {
        m_status = status;
    }

    public String getStatus()
    {
        return m_status;
    }
}
