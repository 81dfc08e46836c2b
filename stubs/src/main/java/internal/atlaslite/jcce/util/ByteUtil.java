// Stand-in for the outside library internal.atlaslite.jcce.util: only the members this project calls, written from its callers.
package internal.atlaslite.jcce.util;

import java.util.Arrays;
import java.util.Comparator;

public final class ByteUtil {
    private ByteUtil() {}

    /** Orders byte arrays by content (unsigned, then by length). */
    public static final Comparator<byte[]> COMPARATOR = Arrays::compareUnsigned;

    public static boolean compare(byte[] a, byte[] b) { return Arrays.equals(a, b); }
}
