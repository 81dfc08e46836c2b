// Stand-in for the outside library internal.atlaslite.jcce.util: only the members this project calls, written from its callers.
package internal.atlaslite.jcce.util;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public final class Base64Util {
    private Base64Util() {}

    public static String encode(byte[] data) { return data == null ? null : Base64.getEncoder().encodeToString(data); }

    /** Base64 of the UTF-8 bytes of text. */
    public static String encode(String text) { return text == null ? null : encode(text.getBytes(StandardCharsets.UTF_8)); }

    /** Decodes, ignoring whitespace (line breaks); throws IllegalArgumentException on bad input. */
    public static byte[] decode(String text) {
        return text == null ? null : Base64.getDecoder().decode(text.replaceAll("\\s+", ""));
    }
}
