// Stand-in for the outside library internal.atlaslite.jcce.oauth2.client: only the members this project calls, written from its callers.
package internal.atlaslite.jcce.oauth2.client;

import com.fasterxml.jackson.databind.JsonNode;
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
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Collection;
import java.util.Collections;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.SSLSocketFactory;

/**
 * OAuth2 / OpenID Connect client of one issuer. The token endpoint is the issuer URI plus "/token".
 * An ID token in the answer is checked: its issuer (unless turned off) and, when it is signed with
 * HS256 and the client secrets know its audience, its signature.
 */
public class OpenIdConnectClient {
    private static final ObjectMapper MAPPER = new ObjectMapper();

    private final String m_issuer;
    private SSLSocketFactory m_socketFactory;
    private boolean m_validateIssuer = true;
    private HasClientSecrets m_secrets;

    public OpenIdConnectClient(String issuerUri) {
        m_issuer = issuerUri.endsWith("/") ? issuerUri.substring(0, issuerUri.length() - 1) : issuerUri;
    }

    public void setSocketFactory(SSLSocketFactory socketFactory) { m_socketFactory = socketFactory; }

    public void setValidateIssuer(boolean validate) { m_validateIssuer = validate; }

    public void setClientCredentials(HasClientSecrets secrets) { m_secrets = secrets; }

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
        if (rsp.getIdToken() != null) checkIdToken(rsp.getIdToken());
        return rsp;
    }

    private void checkIdToken(String idToken) throws IOException {
        String[] parts = idToken.split("\\.");
        if (parts.length < 2) throw new IOException("Malformed ID token");
        Base64.Decoder b64 = Base64.getUrlDecoder();
        JsonNode header = MAPPER.readTree(b64.decode(parts[0]));
        JsonNode claims = MAPPER.readTree(b64.decode(parts[1]));
        if (m_validateIssuer && !m_issuer.equals(claims.path("iss").asText().replaceAll("/$", "")))
            throw new IOException("ID token issuer " + claims.path("iss").asText() + " is not " + m_issuer);
        JsonNode aud = claims.path("aud");
        String clientId = aud.isArray() ? aud.path(0).asText() : aud.asText();
        char[] secret = m_secrets == null ? null : m_secrets.getClientSecret(clientId);
        if (secret != null && "HS256".equals(header.path("alg").asText()) && parts.length == 3) {
            try {
                Mac mac = Mac.getInstance("HmacSHA256");
                mac.init(new SecretKeySpec(new String(secret).getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
                byte[] expected = mac.doFinal((parts[0] + "." + parts[1]).getBytes(StandardCharsets.US_ASCII));
                if (!MessageDigest.isEqual(expected, b64.decode(parts[2])))
                    throw new IOException("ID token signature does not verify");
            } catch (GeneralSecurityException e) {
                throw new IOException(e);
            }
        }
    }
}
