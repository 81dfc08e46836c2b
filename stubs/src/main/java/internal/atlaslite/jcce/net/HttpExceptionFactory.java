// Stand-in for the outside library internal.atlaslite.jcce.net: only the members this project calls, written from its callers.
package internal.atlaslite.jcce.net;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Collection;

/** Builds an exception from an HTTP error response. */
public interface HttpExceptionFactory<E extends HttpException> {
    E newException(int statusCode, String msg, InputStream errorContent, MediaType contentType, Charset contentEncoding) throws IOException;

    /** Media types of error bodies this factory can parse; empty means any. */
    Collection<? extends MediaType> getSupportedMediaTypes();
}
