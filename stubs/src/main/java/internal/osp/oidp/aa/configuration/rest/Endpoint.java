// Stand-in for the outside library internal.osp.oidp.aa.configuration.rest: only the members this project calls, written from its callers.
package internal.osp.oidp.aa.configuration.rest;

/** An endpoint registered at the NAAF server, as {@link EndpointInfoRequest} reads it. */
public class Endpoint
{
    private final String m_name;
    private final String m_description;

    Endpoint(String name, String description)
    {
        m_name = name;
        m_description = description;
    }

    public String getName()
    {
        return m_name;
    }

    public String getDescription()
    {
        return m_description;
    }
}
