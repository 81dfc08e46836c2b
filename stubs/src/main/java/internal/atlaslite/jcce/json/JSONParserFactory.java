// Stand-in for the outside library internal.atlaslite.jcce.json: only the members this project calls, written from its callers.
package internal.atlaslite.jcce.json;

import java.io.Reader;

/** Creates JSONParsers. */
public class JSONParserFactory {
    public static JSONParserFactory newInstance() { return new JSONParserFactory(); }

    public JSONParser newParser(Reader reader) { return new JSONParser(reader); }
}
