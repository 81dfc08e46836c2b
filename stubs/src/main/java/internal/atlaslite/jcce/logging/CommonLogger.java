// Stand-in for the outside library internal.atlaslite.jcce.logging: only the members this project calls, written from its callers.
package internal.atlaslite.jcce.logging;

import java.util.logging.Level;

/** A logger with java.util.logging levels; implementations decide the threshold and the output. */
public interface CommonLogger {
    boolean isLoggable(Level level);

    /** Writes message at level when that level is loggable. */
    void log(Level level, String message);

    /** Whether the logger is in debug mode; false unless overridden. */
    default boolean isDebugMode() {
        return false;
    }

    default boolean isLoggableSevere() {
        return isLoggable(Level.SEVERE);
    }

    default boolean isLoggableWarning() {
        return isLoggable(Level.WARNING);
    }

    default boolean isLoggableInfo() {
        return isLoggable(Level.INFO);
    }

    default boolean isLoggableConfig() {
        return isLoggable(Level.CONFIG);
    }

    default boolean isLoggableFine() {
        return isLoggable(Level.FINE);
    }

    default boolean isLoggableFiner() {
        return isLoggable(Level.FINER);
    }

    default boolean isLoggableFinest() {
        return isLoggable(Level.FINEST);
    }

    default void logFiner(final String message) {
        log(Level.FINER, message);
    }

    default void logFinest(final String message) {
        log(Level.FINEST, message);
    }
}
