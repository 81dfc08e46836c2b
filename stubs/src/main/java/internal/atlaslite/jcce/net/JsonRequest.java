// Stand-in for the outside library internal.atlaslite.jcce.net: only the members this project calls, written from its callers.
package internal.atlaslite.jcce.net;

import internal.atlaslite.jcce.util.HttpUtil;

import java.net.MalformedURLException;

import javax.net.ssl.SSLSocketFactory;

/** An HttpRequest that asks for JSON (Accept: application/json). */
public class JsonRequest<T, E extends HttpException> extends HttpRequest<T, E> {
    public JsonRequest(HttpUtil.HttpMethod method, String url, ResponseReader<T> reader,
                       HttpExceptionFactory<E> exceptionFactory, SSLSocketFactory socketFactory) throws MalformedURLException {
        this(method, url, reader, null, exceptionFactory, socketFactory);
    }

    public JsonRequest(HttpUtil.HttpMethod method, String url, ResponseReader<T> reader, ContentWriter content,
                       HttpExceptionFactory<E> exceptionFactory, SSLSocketFactory socketFactory) throws MalformedURLException {
        super(method, url, reader, content, exceptionFactory, null, socketFactory, null);
        setRequestHeader("Accept", MediaType.APPLICATION_JSON.toXml());
    }
}
