// Stand-in for the outside library internal.atlaslite.jcce.net.content: only the members this project calls, written from its callers.
package internal.atlaslite.jcce.net.content;

import internal.atlaslite.jcce.net.HttpRequest;
import internal.atlaslite.jcce.net.MediaType;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** An application/x-www-form-urlencoded body (UTF-8); sensitive values are masked in logs. */
public class FormUrlEncodedContentWriter extends ContentFormatterBase implements HttpRequest.ContentWriter {
    private final List<String[]> m_values = new ArrayList<>();

    public FormUrlEncodedContentWriter() { super(null); }

    public void addValue(String name, String value) { m_values.add(new String[] {name, value, null}); }

    public void addSensitiveValue(String name, String value) { m_values.add(new String[] {name, value, ""}); }

    private String encode(boolean forLog) {
        StringBuilder sb = new StringBuilder();
        for (String[] v : m_values) {
            if (sb.length() > 0) sb.append('&');
            sb.append(URLEncoder.encode(v[0], StandardCharsets.UTF_8)).append('=');
            if (forLog && v[2] != null) sb.append("********");
            else if (v[1] != null) sb.append(URLEncoder.encode(v[1], StandardCharsets.UTF_8));
        }
        return sb.toString();
    }

    @Override
    public MediaType getMediaType() { return MediaType.APPLICATION_FORM_URLENCODED; }

    @Override
    public Charset getEncoding() { return StandardCharsets.UTF_8; }

    @Override
    public void writeContent(OutputStream os) throws IOException { os.write(encode(false).getBytes(StandardCharsets.US_ASCII)); }

    @Override
    public String getLoggingContent() { return formatForLogging(encode(true)); }
}
