// Stand-in for the outside library internal.atlaslite.jcce.util: only the members this project calls, written from its callers.
package internal.atlaslite.jcce.util;

public final class HexUtil {
    private HexUtil() {}

    /** Value 0-255 of two hex digits; IllegalArgumentException if either is not a hex digit. */
    public static int hexToByte(char high, char low) {
        int h = Character.digit(high, 16), l = Character.digit(low, 16);
        if (h < 0 || l < 0) throw new IllegalArgumentException("Not a hex pair: " + high + low);
        return (h << 4) | l;
    }

    /** Upper-case hex digit of the low four bits. */
    public static char toHexCharUC(int value) { return "0123456789ABCDEF".charAt(value & 0xF); }
}
