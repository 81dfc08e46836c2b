// Stand-in for the outside library internal.atlaslite.jcce.net.content: only the members this project calls, written from its callers.
package internal.atlaslite.jcce.net.content;

import internal.atlaslite.jcce.net.MediaType;
import internal.atlaslite.jcce.net.ResponseReader;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Collections;

/** Reads a response body of any media type as text. */
public class StringResponseReader extends ContentFormatterBase implements ResponseReader<String> {
    private final boolean m_sensitive;

    public StringResponseReader() { this(false); }

    /** @param sensitive true keeps the body out of logs */
    public StringResponseReader(boolean sensitive) {
        super(null);
        m_sensitive = sensitive;
    }

    @Override
    public String formatForLogging(String content) {
        return m_sensitive ? "(" + (content == null ? 0 : content.length()) + " characters not shown)" : super.formatForLogging(content);
    }

    @Override
    public String constructResponse(InputStream is, Charset encoding) throws IOException {
        return new String(is.readAllBytes(), encoding);
    }

    @Override
    public Collection<? extends MediaType> getSupportedMediaTypes() { return Collections.emptySet(); }
}
