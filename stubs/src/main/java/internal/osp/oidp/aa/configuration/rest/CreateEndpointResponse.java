// Stand-in for the outside library internal.osp.oidp.aa.configuration.rest: only the members this project calls, written from its callers.
package internal.osp.oidp.aa.configuration.rest;

/** Id and secret of an endpoint made by {@link CreateEndpointRequest}. */
public class CreateEndpointResponse
{
    private final String m_id;
    private final String m_secret;

    CreateEndpointResponse(String id, String secret)
    {
        m_id = id;
        m_secret = secret;
    }

    public String getId()
    {
        return m_id;
    }

    public String getSecret()
    {
        return m_secret;
    }
}
