// Stand-in for the outside library internal.atlaslite.jcce.logging.driver.configuration: only the members this project calls, written from its callers.
package internal.atlaslite.jcce.logging.driver.configuration;

import java.util.logging.Level;

/** Level names of logging configurations. */
public final class LogLevelHelper {
    private LogLevelHelper() {
    }

    /** The java.util.logging level named (or numbered) by name, ignoring case; null when none is. */
    public static Level levelFromString(final String name) {
        try {
            return name == null ? null : Level.parse(name.trim().toUpperCase(java.util.Locale.ROOT));
        }
        catch (IllegalArgumentException e) {
            return null;
        }
    }
}
