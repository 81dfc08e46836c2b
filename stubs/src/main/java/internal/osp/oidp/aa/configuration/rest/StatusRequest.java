// Stand-in for the outside library internal.osp.oidp.aa.configuration.rest: only the members this project calls, written from its callers.
package internal.osp.oidp.aa.configuration.rest;

import org.codehaus.jettison.json.JSONObject;

/** GET {base}/api/v1/status, answered by {"status": "..."} (see {@link NaafRequest}). */
public class StatusRequest extends NaafRequest<Status>
{
    public StatusRequest(String baseUrl)
    {
        super("GET", baseUrl, "status", null);
    }

    @Override
    Status toResult(JSONObject json)
    {
        return new Status(json.optString("status"));
    }
}
