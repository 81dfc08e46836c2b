// Stand-in for the outside library internal.atlaslite.jcce.logging: only the members this project calls, written from its callers.
package internal.atlaslite.jcce.logging;

import java.time.LocalDateTime;
import java.util.logging.Level;

/** Writes each message at or above its threshold to System.err, with time and level. */
public class ConsoleCommonLogger implements CommonLogger {
    private final Level m_threshold;

    public ConsoleCommonLogger(final Level threshold) {
        m_threshold = threshold;
    }

    @Override
    public boolean isLoggable(final Level level) {
        return level.intValue() >= m_threshold.intValue() && level != Level.OFF && m_threshold != Level.OFF;
    }

    @Override
    public void log(final Level level, final String message) {
        if (isLoggable(level)) {
            System.err.println(LocalDateTime.now() + " " + level + ": " + message);
        }
    }
}
