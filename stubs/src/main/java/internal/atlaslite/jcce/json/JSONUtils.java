// Stand-in for the outside library internal.atlaslite.jcce.json: only the members this project calls, written from its callers.
package internal.atlaslite.jcce.json;

/** JSON text helpers. */
public final class JSONUtils {
    private JSONUtils() {}

    /** True when the trimmed text is enclosed in {} or []. */
    public static boolean isLikelyJSON(String text) {
        if (text == null) return false;
        String t = text.trim();
        return t.length() >= 2 && ((t.startsWith("{") && t.endsWith("}")) || (t.startsWith("[") && t.endsWith("]")));
    }
}
