// Stand-in for the outside library internal.atlaslite.jcce.net.content: only the members this project calls, written from its callers.
package internal.atlaslite.jcce.net.content;

import internal.atlaslite.jcce.net.HasLoggingContentFormatter;
import internal.atlaslite.jcce.net.HttpRequest;
import internal.atlaslite.jcce.net.MediaType;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Base of JSON request bodies (UTF-8); subclasses write the body and give its text for logs. */
public abstract class JsonContentWriter extends ContentFormatterBase implements HttpRequest.ContentWriter {
    protected JsonContentWriter(HasLoggingContentFormatter loggingFormatter) { super(loggingFormatter); }

    /** The JSON text of the body. */
    protected abstract String getDataString();

    @Override
    public MediaType getMediaType() { return MediaType.APPLICATION_JSON; }

    @Override
    public Charset getEncoding() { return StandardCharsets.UTF_8; }

    @Override
    public String getLoggingContent() { return formatForLogging(getDataString()); }
}
