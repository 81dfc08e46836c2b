// Stand-in for the outside library internal.atlaslite.jcce.oauth2.client.data: only the members this project calls, written from its callers.
package internal.atlaslite.jcce.oauth2.client.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/** The token endpoint's JSON answer to a resource owner password grant. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ResourceOwnerCredentialsResponse {
    @JsonProperty("access_token")
    private String m_accessToken;
    @JsonProperty("refresh_token")
    private String m_refreshToken;

    public String getAccessToken() { return m_accessToken; }

    public String getRefreshToken() { return m_refreshToken; }
}
