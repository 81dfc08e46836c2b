/*
 * Adapts the AbstractLogger interface onto a CommonLogger delegate. Levels are translated through
 * a static map and its reverse: LEVEL_MAP turns each Level into a java.util.logging level, mostly
 * by parsing the level's own string, and the reverse map converts back. The constructor probes the
 * delegate from finest to severe and sets the first level it accepts as this logger's threshold.
 * debug writes at finer and trace at finest, every Throwable variant goes through
 * StackUtil.logThrowable, log localizes its message with the adapter's locale, and the appender
 * operations do nothing.
 */
package com.raltarex.internal.installer.idm.ldap.logging;

import com.raltarex.common.i18n.LocalizedString;
import com.raltarex.logging.AbstractLogger;
import com.raltarex.logging.Level;

import internal.atlaslite.jcce.logging.CommonLogger;
import internal.atlaslite.jcce.logging.driver.configuration.LogLevelHelper;
import internal.atlaslite.jcce.util.CollectionUtil;
import internal.atlaslite.jcce.util.StackUtil;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ILoggerJcceAdapter extends AbstractLogger {

    //
    // STATIC
    //

    private static final Map<? extends Level, ? extends java.util.logging.Level> LEVEL_MAP =
        CollectionUtil.finalHashMap(new Map.Entry[] {
            CollectionUtil.newEntry(Level.OFF, LogLevelHelper.levelFromString(Level.OFF.getLevelString())),
            CollectionUtil.newEntry(Level.NONE, java.util.logging.Level.OFF),
            CollectionUtil.newEntry(Level.ALL, LogLevelHelper.levelFromString(Level.ALL.getLevelString())),
            CollectionUtil.newEntry(Level.FATAL, LogLevelHelper.levelFromString(Level.FATAL.getLevelString())),
            CollectionUtil.newEntry(Level.ERROR, LogLevelHelper.levelFromString(Level.ERROR.getLevelString())),
            CollectionUtil.newEntry(Level.WARN, LogLevelHelper.levelFromString(Level.WARN.getLevelString())),
            CollectionUtil.newEntry(Level.INFO, LogLevelHelper.levelFromString(Level.INFO.getLevelString())),
            CollectionUtil.newEntry(Level.DEBUG, LogLevelHelper.levelFromString(Level.DEBUG.getLevelString())),
            CollectionUtil.newEntry(Level.TRACE, LogLevelHelper.levelFromString(Level.TRACE.getLevelString()))
        });

    /**
     * Reverse of LEVEL_MAP, used by getIsmLevel to turn a java.util.logging level back into a
     * Level.
     */
    private static final Map<? extends java.util.logging.Level, ? extends Level> REVERSE_LEVEL_MAP =
        CollectionUtil.finalReverseMap(LEVEL_MAP);

    //
    // INSTANCE
    //

    private final CommonLogger m_delegate;
    private final Locale m_locale;

    public ILoggerJcceAdapter(String name, CommonLogger logger, Locale locale) {
        super(name);
        m_delegate = logger;
        // Falls back to the JVM default locale when none is given; log uses this locale to
        // localize messages.
        m_locale = (locale != null) ? locale : Locale.getDefault();

        // convert between levels: pick the finest level the delegate logs at and
        // use it as the logging threshold.
        if (getDelegate().isLoggableFinest()) {
            // If the probed level has no entry in the reverse map, getIsmLevel yields Level.OFF,
            // so an unmapped finest level sets the threshold to off.
            setLevel(getIsmLevel(java.util.logging.Level.FINEST));
        }
        else if (getDelegate().isLoggableFiner()) {
            setLevel(getIsmLevel(java.util.logging.Level.FINER));
        }
        else if (getDelegate().isLoggableFine()) {
            setLevel(getIsmLevel(java.util.logging.Level.FINE));
        }
        else if (getDelegate().isLoggableConfig()) {
            setLevel(getIsmLevel(java.util.logging.Level.CONFIG));
        }
        else if (getDelegate().isLoggableInfo()) {
            setLevel(getIsmLevel(java.util.logging.Level.INFO));
        }
        else if (getDelegate().isLoggableWarning()) {
            setLevel(getIsmLevel(java.util.logging.Level.WARNING));
        }
        else if (getDelegate().isLoggableSevere()) {
            setLevel(getIsmLevel(java.util.logging.Level.SEVERE));
        }
        else {
            setLevel(getIsmLevel(java.util.logging.Level.OFF));
        }
    }

    //
    // PROTECTED
    //

    protected CommonLogger getDelegate() {
        return m_delegate;
    }

    protected Locale getLocale() {
        return m_locale;
    }


    /**
     * Any Level without an entry in LEVEL_MAP translates to java.util.logging OFF.
     */
    protected java.util.logging.Level getJcceLevel(final Level level) {
        java.util.logging.Level jcceLevel = LEVEL_MAP.get(level);
        if (jcceLevel == null) {
            jcceLevel = java.util.logging.Level.OFF;
        }
        return jcceLevel;
    }

    /**
     * Works like getJcceLevel in reverse: java levels absent from the reverse map come back as
     * Level.OFF.
     */
    protected Level getIsmLevel(final java.util.logging.Level level) {
        Level ismLevel = REVERSE_LEVEL_MAP.get(level);
        if (ismLevel == null) {
            ismLevel = Level.OFF;
        }
        return ismLevel;
    }

    //
    // OVERRIDES (AbstractLogger)
    //

    public void addAppender(final String appenderName) {
        // appenders are not supported
    }

    public Object getAppender(final String appenderName) {
        return null;
    }

    public List<String> getAppenderRefs() {
        return Collections.emptyList();
    }


    /**
     * A null message is dropped here, while the String overload passes null on to the delegate.
     */
    public void debug(final Object message)
    {
        if (message == null) return;
        getDelegate().logFiner(message.toString());
    }

    public void debug(final String message)
    {
        getDelegate().logFiner(message);
    }

    /**
     * The message and throwable are handed to StackUtil.logThrowable; they are not logged at FINER
     * here.
     */
    public void debug(final String message, final Throwable t)
    {
        StackUtil.logThrowable(message, t, getDelegate());
    }

    /**
     * Logs the throwable with an empty message.
     */
    public void debug(final Throwable t)
    {
        StackUtil.logThrowable("", t, getDelegate());
    }

    public void debug(final Throwable t, final Level level) {
        // the level argument is ignored
        debug(t);
    }


    /**
     * Same null handling as debug(Object), but the message is logged at FINEST.
     */
    public void trace(final Object message)
    {
        if (message == null) return;
        getDelegate().logFinest(message.toString());
    }

    public void trace(final String message)
    {
        getDelegate().logFinest(message);
    }

    public void trace(final String message, final Throwable t)
    {
        StackUtil.logThrowable(message, t, getDelegate());
    }

    public void trace(final Throwable t)
    {
        StackUtil.logThrowable("", t, getDelegate());
    }

    public void trace(final Throwable t, final Level level)
    {
        // the level argument is ignored
        trace(t);
    }


    public boolean isAppenderAttached(final String appenderName) {
        return false;
    }

    public void removeAppender(final String appenderName) {
        // appenders are not supported
    }

    /**
     * Logs only when the delegate accepts the translated level of logLevel; tLevel is not used.
     * The message is localized with this adapter's locale and may be null.
     */
    public void log(final Level logLevel, final Throwable t, final Level tLevel, final LocalizedString message) {
        java.util.logging.Level jcceLevel = getJcceLevel(logLevel);
        if (getDelegate().isLoggable(jcceLevel)) {
            String msg = (message != null) ? message.getLocalizedMessage(getLocale()) : null;
            // With a throwable, StackUtil.logThrowable receives an empty string when there is no
            // message, and jcceLevel is not passed to it. Without a throwable, the delegate logs
            // msg at jcceLevel.
            if (t != null) {
                StackUtil.logThrowable((msg != null) ? msg : "", t, getDelegate());
            }
            else {
                getDelegate().log(jcceLevel, msg);
            }
        }
    }
}
