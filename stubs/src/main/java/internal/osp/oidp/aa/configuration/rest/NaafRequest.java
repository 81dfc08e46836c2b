// Stand-in for the outside library internal.osp.oidp.aa.configuration.rest: only the members this project calls, written from its callers.
package internal.osp.oidp.aa.configuration.rest;

import internal.atlaslite.jcce.net.HttpException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

/**
 * One JSON call to the NAAF REST interface under a server base URL (https://host:port):
 * <ul>
 * <li>GET {base}/api/v1/status: 200 {"status": "..."}</li>
 * <li>GET {base}/api/v1/endpoints/{id}: 200 {"id": "...", "name": "...", "description": "..."}</li>
 * <li>POST {base}/api/v1/endpoints with {"name": "...", "description": "..."}:
 * 200 or 201 {"id": "...", "secret": "..."}</li>
 * </ul>
 * An error answer with a JSON body {"error": "code", "message": "..."} becomes a
 * {@link NaafRestException} (code "endpoint_not_found" for an unknown endpoint); any other
 * error status becomes an {@link HttpException}.
 */
abstract class NaafRequest<T>
{
    private final String m_method;
    private final String m_url;
    private final JSONObject m_body;
    private SSLSocketFactory m_sslSocketFactory;
    private boolean m_ignoreCertSubject;
    private int m_connectTimeout;
    private int m_readTimeout;

    NaafRequest(String method, String baseUrl, String path, JSONObject body)
    {
        m_method = method;
        m_url = (baseUrl.endsWith("/") ? baseUrl.substring(0, baseUrl.length() - 1) : baseUrl) + "/api/v1/" + path;
        m_body = body;
    }

    public void setSslSocketFactory(SSLSocketFactory sslSocketFactory)
    {
        m_sslSocketFactory = sslSocketFactory;
    }

    /** When set, the server certificate is not checked against the host name. */
    public void setIgnoreCertSubject(boolean ignoreCertSubject)
    {
        m_ignoreCertSubject = ignoreCertSubject;
    }

    public void setConnectTimeout(int millis)
    {
        m_connectTimeout = millis;
    }

    public void setReadTimeout(int millis)
    {
        m_readTimeout = millis;
    }

    abstract T toResult(JSONObject json) throws JSONException;

    public T issueRequest() throws IOException, HttpException
    {
        HttpURLConnection connection = (HttpURLConnection) new URL(m_url).openConnection();
        try {
            if (connection instanceof HttpsURLConnection) {
                HttpsURLConnection https = (HttpsURLConnection) connection;
                if (m_sslSocketFactory != null) {
                    https.setSSLSocketFactory(m_sslSocketFactory);
                }
                if (m_ignoreCertSubject) {
                    https.setHostnameVerifier((host, session) -> true);
                }
            }
            connection.setConnectTimeout(Math.max(m_connectTimeout, 0));
            connection.setReadTimeout(Math.max(m_readTimeout, 0));
            connection.setRequestMethod(m_method);
            connection.setRequestProperty("Accept", "application/json");
            if (m_body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(m_body.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            int status = connection.getResponseCode();
            JSONObject json = readJson(status < 400 ? connection.getInputStream() : connection.getErrorStream());
            if (status / 100 == 2 && json != null) {
                return toResult(json);
            }
            if (status / 100 == 2) {
                throw new IOException("Invalid NAAF response from " + m_url);
            }
            if (json != null && json.has("error")) {
                throw new NaafRestException(status, json.optString("error"), json.optString("message"));
            }
            throw new HttpException(status, connection.getResponseMessage());
        }
        catch (JSONException e) {
            throw new IOException("Invalid NAAF response from " + m_url + ": " + e.getMessage(), e);
        }
        finally {
            connection.disconnect();
        }
    }

    private static JSONObject readJson(InputStream in) throws IOException
    {
        if (in == null) {
            return null;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream input = in) {
            input.transferTo(bytes);
        }
        try {
            return new JSONObject(bytes.toString(StandardCharsets.UTF_8));
        }
        catch (JSONException e) {
            return null;
        }
    }
}
