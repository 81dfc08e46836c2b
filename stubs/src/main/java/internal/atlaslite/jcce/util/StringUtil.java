// Stand-in for the outside library internal.atlaslite.jcce.util: only the members this project calls, written from its callers.
package internal.atlaslite.jcce.util;

import internal.atlaslite.jcce.enumerations.TernaryValue;
import internal.atlaslite.jcce.interfaces.base.HasBuildString;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * String helpers. The builder methods write indented lines ("label: value", two spaces per
 * level) into any Appendable, as used by the HasBuildString implementations.
 */
public final class StringUtil {
    private StringUtil() {}

    public static final Charset UTF_8 = StandardCharsets.UTF_8;
    public static final Comparator<String> CASE_IGNORE_COMPARATOR = String.CASE_INSENSITIVE_ORDER;
    /** Case-insensitive over any CharSequence; equal ignoring case falls back to case-sensitive order. */
    public static final Comparator<CharSequence> CS_CASE_IGNORE_COMPARATOR = (a, b) -> {
        int c = CASE_IGNORE_COMPARATOR.compare(a.toString(), b.toString());
        return c != 0 ? c : a.toString().compareTo(b.toString());
    };

    /** Not null and not only whitespace. */
    public static boolean isDefined(CharSequence s) { return s != null && !s.toString().isBlank(); }

    /** s when defined, else null. */
    public static String notEmpty(String s) { return isDefined(s) ? s : null; }

    /** Null-safe equals. */
    public static boolean areReferencesEqual(Object a, Object b) { return a == null ? b == null : a.equals(b); }

    public static boolean areReferencesEqualIgnoreCase(String a, String b) { return a == null ? b == null : a.equalsIgnoreCase(b); }

    public static boolean isStringIn(String s, Collection<? extends String> values) { return values != null && values.contains(s); }

    public static TernaryValue validBoolean(String s) { return validBoolean(s, TernaryValue.UNDEFINED); }

    /** TRUE for true/yes/on/1, FALSE for false/no/off/0 (any case, trimmed), else defaultValue. */
    public static TernaryValue validBoolean(String s, TernaryValue defaultValue) {
        switch (s == null ? "" : s.trim().toLowerCase(java.util.Locale.ROOT)) {
            case "true": case "yes": case "on": case "1": return TernaryValue.TRUE;
            case "false": case "no": case "off": case "0": return TernaryValue.FALSE;
            default: return defaultValue;
        }
    }

    public static byte[] toUTF8Bytes(String s) { return s == null ? null : s.getBytes(UTF_8); }

    public static String toUTF8String(byte[] b) { return b == null ? null : new String(b, UTF_8); }

    public static String toString(byte[] b, Charset cs) { return b == null ? null : new String(b, cs != null ? cs : UTF_8); }

    /** Masks a sensitive value: null stays "null", anything else becomes asterisks. */
    public static String displaySensitive(String s) { return s == null ? "null" : s.isEmpty() ? "" : "********"; }

    public static String getSpaces(int count) { return " ".repeat(Math.max(0, count)); }

    public static String getIndent(int level) { return getSpaces(2 * level); }

    /** Splits on the regular expression delim (String.split: trailing empty pieces dropped). */
    public static List<String> fromDelimitedString(String s, String delim) {
        return s == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(s.split(delim)));
    }

    /** Splits on any of the characters of delims, skipping empty pieces. */
    public static List<String> fromSingleString(String s, String delims) {
        List<String> out = new ArrayList<>();
        if (s != null)
            for (java.util.StringTokenizer st = new java.util.StringTokenizer(s, delims); st.hasMoreTokens();)
                out.add(st.nextToken());
        return out;
    }

    public static String toSingleString(Collection<?> values) { return toSingleString(values, ","); }

    public static String toSingleString(Collection<?> values, String delim) {
        StringBuilder sb = new StringBuilder();
        if (values != null)
            for (Object v : values) {
                if (sb.length() > 0) sb.append(delim);
                sb.append(v);
            }
        return sb.toString();
    }

    /** Replaces each occurrence of find[i] with replace[i]. */
    public static String replaceAll(String s, char[] find, String[] replace) {
        if (s == null) return null;
        StringBuilder sb = new StringBuilder(s.length());
        outer:
        for (char c : s.toCharArray()) {
            for (int i = 0; i < find.length; i++)
                if (c == find[i]) {
                    sb.append(replace[i]);
                    continue outer;
                }
            sb.append(c);
        }
        return sb.toString();
    }

    /** Replaces every literal occurrence of find. */
    public static String replaceSubString(String s, String find, String replacement) {
        return s == null || find == null || find.isEmpty() ? s : s.replace(find, replacement == null ? "" : replacement);
    }

    /** text cut to at most max characters, ending in "..." when shortened. */
    public static String toStringEllipsis(String text, int max) {
        if (text == null || text.length() <= max) return text;
        return max > 3 ? text.substring(0, max - 3) + "..." : text.substring(0, Math.max(0, max));
    }

    public static <A extends Appendable> A toStringEllipsis(A sb, String text, int max) { return append(sb, toStringEllipsis(text, max)); }

    // ---- indented builders ----

    public static <A extends Appendable> A toStringSimpleClass(A sb, Object o, int level) {
        return line(sb, level, o == null ? "null" : o.getClass().getSimpleName());
    }

    public static <A extends Appendable> A label(A sb, String label, int level) { return line(sb, level, label + ":"); }

    public static <A extends Appendable> A message(A sb, String text, int level) { return line(sb, level, text); }

    /** "label: value"; a HasBuildString, collection or map value follows on its own lines one level deeper. */
    public static <A extends Appendable> A toString(A sb, String label, Object value, int level) {
        if (value instanceof HasBuildString || value instanceof Collection || value instanceof Map) {
            label(sb, label, level);
            return toString(sb, value, level + 1);
        }
        return line(sb, level, label + ": " + value);
    }

    /** A value on its own: HasBuildString through buildString, collections and maps item by item. */
    public static <A extends Appendable> A toString(A sb, Object value, int level) {
        if (value == null) return sb;
        if (value instanceof HasBuildString) {
            HasBuildString h = (HasBuildString) value;
            if (sb instanceof StringBuilder) h.buildString((StringBuilder) sb, level);
            else append(sb, h.buildString(new StringBuilder(), level));
        } else if (value instanceof Collection) {
            for (Object o : (Collection<?>) value) toString(sb, o, level);
        } else if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) toString(sb, String.valueOf(e.getKey()), e.getValue(), level);
        } else {
            line(sb, level, String.valueOf(value));
        }
        return sb;
    }

    /** "label:" and each element on its own line one level deeper; nothing when empty. */
    public static <A extends Appendable> A toStringLabeled(A sb, String label, Collection<?> values, int level) {
        if (values == null || values.isEmpty()) return sb;
        label(sb, label, level);
        for (Object v : values) line(sb, level + 1, String.valueOf(v));
        return sb;
    }

    public static <A extends Appendable> A toStringSensitive(A sb, String label, String value, int level) {
        return line(sb, level, label + ": " + displaySensitive(value));
    }

    /** A time in milliseconds since the epoch, as an ISO-8601 instant. */
    public static <A extends Appendable> A toStringDate(A sb, String label, long millis, int level) {
        return line(sb, level, label + ": " + Instant.ofEpochMilli(millis));
    }

    /** A period in milliseconds, as an ISO-8601 duration (e.g. PT1M30S). */
    public static <A extends Appendable> A toStringPeriod(A sb, String label, long millis, int level) {
        return line(sb, level, label + ": " + Duration.ofMillis(millis));
    }

    /** One line, label directly followed by the value. */
    public static <A extends Appendable> A toStringTerse(A sb, String label, Object value, int level) {
        return line(sb, level, (label.endsWith(" ") ? label : label + ": ") + value);
    }

    static <A extends Appendable> A line(A sb, int level, String text) { return append(sb, getIndent(level) + text + "\n"); }

    static <A extends Appendable> A append(A sb, CharSequence text) {
        try {
            if (text != null) sb.append(text);
            return sb;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
