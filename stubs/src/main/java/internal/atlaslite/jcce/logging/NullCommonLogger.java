// Stand-in for the outside library internal.atlaslite.jcce.logging: only the members this project calls, written from its callers.
package internal.atlaslite.jcce.logging;

import java.util.logging.Level;

/** Logs nothing. */
public final class NullCommonLogger implements CommonLogger {
    public static final NullCommonLogger INSTANCE = new NullCommonLogger();

    private NullCommonLogger() {
    }

    @Override
    public boolean isLoggable(final Level level) {
        return false;
    }

    @Override
    public void log(final Level level, final String message) {
    }
}
