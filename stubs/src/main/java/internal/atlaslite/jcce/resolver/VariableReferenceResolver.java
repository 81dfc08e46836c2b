// Stand-in for the outside library internal.atlaslite.jcce.resolver: only the members this project calls, written from its callers.
package internal.atlaslite.jcce.resolver;

import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Resolves ${key} and ${key:default} references against a Properties lookup. */
public final class VariableReferenceResolver {
    private VariableReferenceResolver() {}

    private static final Pattern REFERENCE = Pattern.compile("\\$\\{([^}:]+)(?::([^}]*))?}");
    private static final int MAX_DEPTH = 10;

    /**
     * Replaces each reference by props.getProperty(key), or by its default when the key has no
     * value; references without either are kept as written. Resolved values are resolved again
     * (to a depth of 10) so a value may itself hold references.
     */
    public static String resolveReferences(String text, Properties props) { return resolve(text, props, 0); }

    private static String resolve(String text, Properties props, int depth) {
        if (text == null || depth > MAX_DEPTH || text.indexOf("${") < 0) return text;
        Matcher m = REFERENCE.matcher(text);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String value = props != null ? props.getProperty(m.group(1).trim()) : null;
            if (value == null) value = m.group(2);
            m.appendReplacement(sb, Matcher.quoteReplacement(value != null ? resolve(value, props, depth + 1) : m.group()));
        }
        m.appendTail(sb);
        return sb.toString();
    }
}
