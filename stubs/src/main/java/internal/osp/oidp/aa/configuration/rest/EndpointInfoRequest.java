// Stand-in for the outside library internal.osp.oidp.aa.configuration.rest: only the members this project calls, written from its callers.
package internal.osp.oidp.aa.configuration.rest;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.codehaus.jettison.json.JSONObject;

/**
 * GET {base}/api/v1/endpoints/{id}, answered by {"id": "...", "name": "...", "description": "..."};
 * an unknown id by 404 {"error": "endpoint_not_found"} (see {@link NaafRequest}).
 */
public class EndpointInfoRequest extends NaafRequest<Endpoint>
{
    public EndpointInfoRequest(String baseUrl, String endpointId)
    {
        super("GET", baseUrl, "endpoints/" + URLEncoder.encode(endpointId, StandardCharsets.UTF_8).replace("+", "%20"), null);
    }

    @Override
    Endpoint toResult(JSONObject json)
    {
        return new Endpoint(json.optString("name", null), json.optString("description", null));
    }
}
