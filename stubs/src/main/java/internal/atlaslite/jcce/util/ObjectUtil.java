// Stand-in for the outside library internal.atlaslite.jcce.util: only the members this project calls, written from its callers.
package internal.atlaslite.jcce.util;

import java.util.Objects;

public final class ObjectUtil {
    private ObjectUtil() {}

    /** Null-safe equals: both null, or a.equals(b). */
    public static boolean areReferencesEqual(Object a, Object b) { return Objects.equals(a, b); }
}
