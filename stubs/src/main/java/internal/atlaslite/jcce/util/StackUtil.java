// Stand-in for the outside library internal.atlaslite.jcce.util: only the members this project calls, written from its callers.
package internal.atlaslite.jcce.util;

import internal.atlaslite.jcce.logging.CommonLogger;

import java.util.logging.Level;

public final class StackUtil {
    private StackUtil() {}

    /** Messages of t and its causes, one per cause, joined by separator. */
    public static String extractMessages(Throwable t, String separator) {
        StringBuilder sb = new StringBuilder();
        for (Throwable c = t; c != null; c = c.getCause() == c ? null : c.getCause())
            if (c.getMessage() != null) {
                if (sb.length() > 0) sb.append(separator);
                sb.append(c.getMessage());
            }
        return sb.toString();
    }

    /** t and its causes, each with at most maxFrames stack frames, lines joined by separator. */
    public static String toStringThrowable(Throwable t, String separator, int maxFrames) {
        StringBuilder sb = new StringBuilder();
        for (Throwable c = t; c != null; c = c.getCause() == c ? null : c.getCause()) {
            sb.append(c == t ? "" : "Caused by: ").append(c).append(separator);
            StackTraceElement[] frames = c.getStackTrace();
            for (int i = 0; i < frames.length && i < maxFrames; i++) sb.append("    at ").append(frames[i]).append(separator);
        }
        return sb.toString();
    }

    /** Writes label and the full stack trace of t into sb at the given indent level. */
    public static <A extends Appendable> A logThrowable(A sb, String label, Throwable t, int level) {
        StringUtil.label(sb, label, level);
        return StringUtil.append(sb, toStringThrowable(t, "\n", Integer.MAX_VALUE).indent(2 * level + 2));
    }

    /** Logs message and the stack trace of t at WARNING. */
    public static void logThrowable(String message, Throwable t, CommonLogger logger) {
        if (logger != null && logger.isLoggable(Level.WARNING))
            logger.log(Level.WARNING, (StringUtil.isDefined(message) ? message + "\n" : "") + toStringThrowable(t, "\n", Integer.MAX_VALUE));
    }
}
