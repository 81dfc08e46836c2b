// Stand-in for the outside library internal.atlaslite.jcce.util: only the members this project calls, written from its callers.
package internal.atlaslite.jcce.util;

import java.util.Objects;

public final class ArrayUtil {
    private ArrayUtil() {}

    public static boolean isEmpty(Object[] array) { return array == null || array.length == 0; }

    public static boolean isEmpty(char[] array) { return array == null || array.length == 0; }

    /** Index of the first element equal to value (null-safe), or -1. */
    public static int getReferenceIndex(Object[] array, Object value) {
        if (array != null)
            for (int i = 0; i < array.length; i++)
                if (Objects.equals(array[i], value)) return i;
        return -1;
    }
}
