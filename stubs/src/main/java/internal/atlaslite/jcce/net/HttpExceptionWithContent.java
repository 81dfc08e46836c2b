// Stand-in for the outside library internal.atlaslite.jcce.net: only the members this project calls, written from its callers.
package internal.atlaslite.jcce.net;

import internal.atlaslite.jcce.util.StringUtil;

import java.nio.charset.Charset;

/** An HTTP error that keeps the error body; getMessage() includes the body text. */
public class HttpExceptionWithContent extends HttpException {
    private final byte[] m_content;
    private final MediaType m_contentType;
    private final Charset m_encoding;

    public HttpExceptionWithContent(int status, String msg, byte[] content, MediaType contentType, Charset encoding) {
        super(status, msg);
        m_content = content;
        m_contentType = contentType;
        m_encoding = encoding;
    }

    public byte[] getContent() { return m_content; }

    public MediaType getContentType() { return m_contentType; }

    public Charset getContentEncoding() { return m_encoding; }

    @Override
    public String getMessage() {
        String body = StringUtil.toString(m_content, m_encoding);
        return StringUtil.isDefined(body) ? super.getMessage() + "\n" + body : super.getMessage();
    }
}
