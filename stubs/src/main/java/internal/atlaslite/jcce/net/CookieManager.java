// Stand-in for the outside library internal.atlaslite.jcce.net: only the members this project calls, written from its callers.
package internal.atlaslite.jcce.net;

import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Keeps Set-Cookie values per URL and answers the Cookie header values for a URL. */
public class CookieManager {
    private final CookieStore m_store = new java.net.CookieManager().getCookieStore();

    /** "name=value" for every unexpired cookie that applies to url. */
    public synchronized Collection<? extends String> getCookies(String url) {
        List<String> out = new ArrayList<>();
        for (HttpCookie c : m_store.get(URI.create(url)))
            out.add(c.getName() + "=" + c.getValue());
        return out;
    }

    /** Stores the cookies of one Set-Cookie header value received from url. */
    public synchronized void setCookie(String url, String setCookie) {
        URI uri = URI.create(url);
        for (HttpCookie c : HttpCookie.parse(setCookie))
            m_store.add(uri, c);
    }

    public synchronized void clearCookies(String url) {
        URI uri = URI.create(url);
        for (HttpCookie c : m_store.get(uri))
            m_store.remove(uri, c);
    }
}
