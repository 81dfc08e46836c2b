// Stand-in for the outside library com.raltarex.logging: only the members this project calls, written from its callers.
package com.raltarex.logging;

/** Logging levels; each names the java.util.logging level it stands for. */
public enum Level {
    OFF("OFF"), NONE("OFF"), ALL("ALL"), FATAL("SEVERE"), ERROR("SEVERE"), WARN("WARNING"), INFO("INFO"),
    DEBUG("FINER"), TRACE("FINEST");

    private final String m_levelString;

    Level(final String levelString) {
        m_levelString = levelString;
    }

    /** The name of the java.util.logging level. */
    public String getLevelString() {
        return m_levelString;
    }

    /** Whether a message at this level passes a logger set to {@code threshold}. */
    public boolean passes(final Level threshold) {
        return java.util.logging.Level.parse(getLevelString()).intValue()
                >= java.util.logging.Level.parse(threshold.getLevelString()).intValue()
                && this != OFF && this != NONE;
    }
}
