// Stand-in for the outside library internal.atlaslite.jcce.net: only the members this project calls, written from its callers.
package internal.atlaslite.jcce.net;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Collection;

/** Turns a response body into a T. */
public interface ResponseReader<T> {
    T constructResponse(InputStream is, Charset encoding) throws IOException;

    /** Media types this reader accepts; empty means any. */
    Collection<? extends MediaType> getSupportedMediaTypes();
}
