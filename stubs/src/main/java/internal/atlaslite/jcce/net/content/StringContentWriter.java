// Stand-in for the outside library internal.atlaslite.jcce.net.content: only the members this project calls, written from its callers.
package internal.atlaslite.jcce.net.content;

import internal.atlaslite.jcce.net.HttpRequest;
import internal.atlaslite.jcce.net.MediaType;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

/** A request body given as text of a media type. */
public class StringContentWriter extends ContentFormatterBase implements HttpRequest.ContentWriter {
    private final String m_content;
    private final MediaType m_mediaType;
    private final Charset m_encoding;

    public StringContentWriter(String content, MediaType mediaType, Charset encoding) {
        super(null);
        m_content = content;
        m_mediaType = mediaType;
        m_encoding = encoding;
    }

    @Override
    public MediaType getMediaType() { return m_mediaType; }

    @Override
    public Charset getEncoding() { return m_encoding; }

    @Override
    public void writeContent(OutputStream os) throws IOException { os.write(m_content.getBytes(m_encoding)); }

    @Override
    public String getLoggingContent() { return formatForLogging(m_content); }
}
