// Stand-in for the outside library internal.atlaslite.jcce.util: only the members this project calls, written from its callers.
package internal.atlaslite.jcce.util;

import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

public final class HashCodeUtil {
    private HashCodeUtil() {}

    /** Combines seed with the hash of value (arrays by content, null as 0). */
    public static int hash(int seed, Object value) {
        int h = value instanceof Object[] ? Arrays.deepHashCode((Object[]) value)
              : value != null && value.getClass().isArray() ? Arrays.deepHashCode(new Object[] {value})
              : value != null ? value.hashCode() : 0;
        return 31 * seed + h;
    }

    /** Combines seed with an order-independent hash of the elements. */
    public static int hashIgnoreOrder(int seed, Collection<?> values) {
        int h = 0;
        if (values != null)
            for (Object v : values) h += hash(0, v);
        return 31 * seed + h;
    }

    /** Combines seed with an order-independent hash of the entries. */
    public static int hashIgnoreOrder(int seed, Map<?, ?> values) { return hashIgnoreOrder(seed, values == null ? null : values.entrySet()); }
}
