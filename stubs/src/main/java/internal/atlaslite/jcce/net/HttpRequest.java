// Stand-in for the outside library internal.atlaslite.jcce.net: only the members this project calls, written from its callers.
package internal.atlaslite.jcce.net;

import internal.atlaslite.jcce.logging.LogMessageBuilder;
import internal.atlaslite.jcce.net.content.ContentFormatterBase;
import internal.atlaslite.jcce.util.HttpUtil;
import internal.atlaslite.jcce.util.StringUtil;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

/**
 * One HTTP(S) exchange over HttpURLConnection. issue() sends the request and returns the body read
 * by the ResponseReader; an error status (400 and up) is thrown as the exception the factory builds
 * from the error body, or as an HttpExceptionWithContent when the factory does not apply.
 */
public class HttpRequest<T, E extends HttpException> {
    /** A request body. */
    public interface ContentWriter {
        MediaType getMediaType();

        Charset getEncoding();

        void writeContent(OutputStream os) throws IOException;

        /** The body as it may appear in logs. */
        String getLoggingContent();
    }

    /** Keeps the status, body, media type and charset of the error response. */
    public static final HttpExceptionFactory<HttpExceptionWithContent> DEFAULT_EXCEPTION_FACTORY = new HttpExceptionFactory<HttpExceptionWithContent>() {
        @Override
        public HttpExceptionWithContent newException(int statusCode, String msg, InputStream errorContent, MediaType contentType, Charset contentEncoding) throws IOException {
            return new HttpExceptionWithContent(statusCode, msg, errorContent == null ? new byte[0] : errorContent.readAllBytes(), contentType, contentEncoding);
        }

        @Override
        public Collection<? extends MediaType> getSupportedMediaTypes() { return Collections.emptySet(); }
    };

    private static final int CONNECT_TIMEOUT = 30000;
    private static final int READ_TIMEOUT = 120000;

    private final HttpUtil.HttpMethod m_method;
    private final URL m_url;
    private final ResponseReader<T> m_reader;
    private final HttpExceptionFactory<? extends E> m_exceptionFactory;
    private final SSLSocketFactory m_socketFactory;
    private final HostnameVerifier m_hostnameVerifier;
    private final Map<String, List<String>> m_requestHeaders = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    private ContentWriter m_content;
    private Object m_log;
    private int m_status = -1;
    private Map<String, Collection<String>> m_responseHeaders = Collections.emptyMap();

    /** A request whose errors are HttpExceptionWithContent. */
    @SuppressWarnings("unchecked")
    public HttpRequest(HttpUtil.HttpMethod method, String url, ResponseReader<T> reader, SSLSocketFactory socketFactory) throws MalformedURLException {
        this(method, url, reader, null, (HttpExceptionFactory<E>) (HttpExceptionFactory<?>) DEFAULT_EXCEPTION_FACTORY, null, socketFactory, null);
    }

    public HttpRequest(HttpUtil.HttpMethod method, String url, ResponseReader<T> reader, ContentWriter content,
                       HttpExceptionFactory<E> exceptionFactory, HttpUtil.Authorization authorization,
                       SSLSocketFactory socketFactory, HostnameVerifier hostnameVerifier) throws MalformedURLException {
        m_method = method;
        m_url = new URL(url);
        m_reader = reader;
        m_content = content;
        m_exceptionFactory = exceptionFactory;
        m_socketFactory = socketFactory;
        m_hostnameVerifier = hostnameVerifier;
        if (authorization != null) setAuthorization(authorization);
    }

    public URL getURL() { return m_url; }

    public void setContent(ContentWriter content) { m_content = content; }

    public void setAuthorization(HttpUtil.Authorization authorization) {
        setRequestHeader("Authorization", authorization.getCredentials());
    }

    public void setRequestHeader(String name, String value, String... moreValues) {
        List<String> values = new ArrayList<>();
        values.add(value);
        Collections.addAll(values, moreValues);
        setRequestHeader(name, values);
    }

    public void setRequestHeader(String name, Collection<? extends String> values) {
        m_requestHeaders.put(name, new ArrayList<>(values));
    }

    public void addRequestHeader(String name, Collection<? extends String> values) {
        m_requestHeaders.computeIfAbsent(name, k -> new ArrayList<>()).addAll(values);
    }

    /** Request and response details are appended here while issuing. */
    public void setLogMessageBuilder(LogMessageBuilder sb) { m_log = sb; }

    /** Status of the last response, -1 before one arrived. */
    public int getHttpStatus() { return m_status; }

    /** Response headers by name (case-insensitive). */
    public Map<String, Collection<String>> getResponseHeaders() { return m_responseHeaders; }

    /** Values of one response header, empty when absent. */
    public Collection<String> getResponseHeaderValues(String name) {
        Collection<String> v = m_responseHeaders.get(name);
        return v != null ? v : Collections.<String>emptyList();
    }

    private static String join(String name, Collection<String> values) {
        return String.join("Cookie".equalsIgnoreCase(name) ? "; " : ", ", values);
    }

    /** The log builder when it takes text (an Appendable), else null. */
    private Appendable logTarget() { return m_log instanceof Appendable ? (Appendable) m_log : null; }

    private void log(String label, Object value) {
        if (logTarget() != null) StringUtil.toString(logTarget(), label, value, 1);
    }

    public T issue() throws IOException, E, HttpException {
        HttpURLConnection c = (HttpURLConnection) m_url.openConnection();
        if (c instanceof HttpsURLConnection) {
            if (m_socketFactory != null) ((HttpsURLConnection) c).setSSLSocketFactory(m_socketFactory);
            if (m_hostnameVerifier != null) ((HttpsURLConnection) c).setHostnameVerifier(m_hostnameVerifier);
        }
        c.setConnectTimeout(CONNECT_TIMEOUT);
        c.setReadTimeout(READ_TIMEOUT);
        c.setUseCaches(false);
        c.setInstanceFollowRedirects(m_method == HttpUtil.HttpMethod.GET);
        c.setRequestMethod(m_method.name());
        if (!m_requestHeaders.containsKey("Accept")) {
            List<String> accept = new ArrayList<>();
            for (MediaType m : m_reader.getSupportedMediaTypes()) accept.add(m.toXml());
            c.setRequestProperty("Accept", accept.isEmpty() ? "*/*" : join("Accept", accept));
        }
        for (Map.Entry<String, List<String>> h : m_requestHeaders.entrySet())
            c.setRequestProperty(h.getKey(), join(h.getKey(), h.getValue()));
        if (logTarget() != null) {
            StringUtil.label(logTarget(), "HTTP request", 0);
            log("Method", m_method);
            log("URL", m_url);
            for (String h : m_requestHeaders.keySet())
                log("Header " + h, h.equalsIgnoreCase("Authorization") || h.equalsIgnoreCase("Cookie") ? "********" : join(h, m_requestHeaders.get(h)));
        }
        if (m_content != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", m_content.getMediaType().toXml() + "; charset=" + m_content.getEncoding().name());
            if (logTarget() != null) log("Content", m_content.getLoggingContent());
            try (OutputStream os = c.getOutputStream()) {
                m_content.writeContent(os);
            }
        }
        try {
            m_status = c.getResponseCode();
            Map<String, Collection<String>> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            for (Map.Entry<String, List<String>> h : c.getHeaderFields().entrySet())
                if (h.getKey() != null) headers.put(h.getKey(), new ArrayList<>(h.getValue()));
            m_responseHeaders = Collections.unmodifiableMap(headers);

            String contentType = c.getContentType();
            MediaType mediaType = MediaType.fromContentType(contentType);
            Charset charset = StandardCharsets.UTF_8;
            if (contentType != null)
                for (String p : contentType.split(";"))
                    if (p.trim().toLowerCase().startsWith("charset="))
                        charset = Charset.forName(p.trim().substring(8).replace("\"", ""));
            InputStream is = m_status >= 400 ? c.getErrorStream() : c.getInputStream();
            byte[] body = new byte[0];
            if (is != null)
                try (InputStream in = is) { body = in.readAllBytes(); }
            if (logTarget() != null) {
                StringUtil.label(logTarget(), "HTTP response", 0);
                log("Status", m_status + " " + c.getResponseMessage());
                for (Map.Entry<String, Collection<String>> h : headers.entrySet())
                    log("Header " + h.getKey(), h.getKey().equalsIgnoreCase("Set-Cookie") ? "********" : String.join(", ", h.getValue()));
                String text = new String(body, charset);
                log("Content", m_reader instanceof ContentFormatterBase && m_status < 400 ? ((ContentFormatterBase) m_reader).formatForLogging(text) : text);
            }
            if (m_status >= 400)
                throw newException(m_status, c.getResponseMessage(), body, mediaType, charset);
            if (body.length == 0) return null;
            return m_reader.constructResponse(new ByteArrayInputStream(body), charset);
        } finally {
            c.disconnect();
        }
    }

    private HttpException newException(int status, String msg, byte[] body, MediaType type, Charset charset) throws IOException {
        Collection<? extends MediaType> types = m_exceptionFactory.getSupportedMediaTypes();
        if (types.isEmpty() || types.contains(type)) {
            try {
                HttpException e = m_exceptionFactory.newException(status, msg, new ByteArrayInputStream(body), type, charset);
                if (e != null) return e;
            } catch (IOException | RuntimeException unparsable) {
                // the body is not what the factory reads: fall back to the plain exception
            }
        }
        return DEFAULT_EXCEPTION_FACTORY.newException(status, msg, new ByteArrayInputStream(body), type, charset);
    }
}
