// Stand-in for the outside library com.raltarex.logging: only the members this project calls, written from its callers.
package com.raltarex.logging;

import com.raltarex.common.i18n.LocalizedString;
import com.raltarex.common.i18n.MsgKeyAbstract;

/** The level and the bundle-keyed methods of a logger; subclasses write the messages out. */
public abstract class AbstractLogger implements ILogger {
    private Level m_level = Level.INFO;

    /** Nothing asks a logger for its name; a subclass hands it to what it writes to. */
    protected AbstractLogger(final String name) {
    }

    @Override
    public Level getLevel() {
        return m_level;
    }

    @Override
    public void setLevel(final Level level) {
        m_level = level;
    }

    @Override
    public void setDebugLevel() {
        setLevel(Level.DEBUG);
    }

    @Override
    public boolean isLogLevelEnabled(final Level level) {
        return level.passes(getLevel());
    }

    @Override
    public boolean isDebugEnabled() {
        return isLogLevelEnabled(Level.DEBUG);
    }

    @Override
    public boolean isTraceEnabled() {
        return isLogLevelEnabled(Level.TRACE);
    }

    @Override
    public void fatal(final String bundleId, final MsgKeyAbstract key, final Object... args) {
        log(Level.FATAL, null, null, new LocalizedString(bundleId, key, args));
    }

    @Override
    public void error(final String bundleId, final MsgKeyAbstract key, final Object... args) {
        log(Level.ERROR, null, null, new LocalizedString(bundleId, key, args));
    }

    @Override
    public void warn(final String bundleId, final MsgKeyAbstract key, final Object... args) {
        log(Level.WARN, null, null, new LocalizedString(bundleId, key, args));
    }

    @Override
    public void info(final String bundleId, final MsgKeyAbstract key, final Object... args) {
        log(Level.INFO, null, null, new LocalizedString(bundleId, key, args));
    }
}
