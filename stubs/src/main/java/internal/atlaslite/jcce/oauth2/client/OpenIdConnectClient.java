// Stand-in for the outside library internal.atlaslite.jcce.oauth2.client: only the members this project calls, written from its callers.
package internal.atlaslite.jcce.oauth2.client;

import com.fasterxml.jackson.databind.ObjectMapper;

import internal.atlaslite.jcce.net.HttpException;
import internal.atlaslite.jcce.net.HttpExceptionWithContent;
import internal.atlaslite.jcce.net.HttpRequest;
import internal.atlaslite.jcce.net.MediaType;
import internal.atlaslite.jcce.net.ResponseReader;
import internal.atlaslite.jcce.net.content.FormUrlEncodedContentWriter;
import internal.atlaslite.jcce.oauth2.client.data.ResourceOwnerCredentialsResponse;
import internal.atlaslite.jcce.util.HttpUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Collections;

import javax.net.ssl.SSLSocketFactory;

/**
 * OAuth2 / OpenID Connect client of one issuer. The token endpoint is the issuer URI plus "/token".
 * No ID token is checked, so the issuer check and the client secrets have nothing to act on.
 */
public class OpenIdConnectClient {
    private static final ObjectMapper MAPPER = new ObjectMapper();

    private final String m_issuer;
    private SSLSocketFactory m_socketFactory;

    public OpenIdConnectClient(String issuerUri) {
        m_issuer = issuerUri.endsWith("/") ? issuerUri.substring(0, issuerUri.length() - 1) : issuerUri;
    }

    public void setSocketFactory(SSLSocketFactory socketFactory) { m_socketFactory = socketFactory; }

    public void setValidateIssuer(boolean validate) { }

    public void setClientCredentials(HasClientSecrets secrets) { }

    /** POSTs grant_type=password with the user's credentials and returns the tokens. */
    public ResourceOwnerCredentialsResponse resourceOwnerCredentialsGrant(String username, String password) throws IOException, HttpException {
        FormUrlEncodedContentWriter form = new FormUrlEncodedContentWriter();
        form.addValue("grant_type", "password");
        form.addValue("username", username);
        form.addSensitiveValue("password", password);
        HttpRequest<ResourceOwnerCredentialsResponse, HttpExceptionWithContent> request = new HttpRequest<>(
                HttpUtil.HttpMethod.POST, m_issuer + "/token", new ResponseReader<ResourceOwnerCredentialsResponse>() {
                    @Override
                    public ResourceOwnerCredentialsResponse constructResponse(InputStream is, Charset encoding) throws IOException {
                        return MAPPER.readValue(new InputStreamReader(is, encoding), ResourceOwnerCredentialsResponse.class);
                    }

                    @Override
                    public Collection<? extends MediaType> getSupportedMediaTypes() { return Collections.singleton(MediaType.APPLICATION_JSON); }
                }, form, HttpRequest.DEFAULT_EXCEPTION_FACTORY, null, m_socketFactory, null);
        ResourceOwnerCredentialsResponse rsp = request.issue();
        if (rsp == null || rsp.getAccessToken() == null)
            throw new IOException("The token endpoint returned no access token");
        return rsp;
    }
}
