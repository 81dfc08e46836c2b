// Stand-in for the outside library internal.osp.oidp.aa.configuration.rest: only the members this project calls, written from its callers.
package internal.osp.oidp.aa.configuration.rest;

import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

/**
 * POST {base}/api/v1/endpoints with {"name": "...", "description": "..."}, answered by
 * {"id": "...", "secret": "..."} (see {@link NaafRequest}).
 */
public class CreateEndpointRequest extends NaafRequest<CreateEndpointResponse>
{
    public CreateEndpointRequest(String baseUrl, String name, String description)
    {
        super("POST", baseUrl, "endpoints", body(name, description));
    }

    private static JSONObject body(String name, String description)
    {
        try {
            return new JSONObject().put("name", name).put("description", description);
        }
        catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    CreateEndpointResponse toResult(JSONObject json) throws JSONException
    {
        return new CreateEndpointResponse(json.getString("id"), json.getString("secret"));
    }
}
