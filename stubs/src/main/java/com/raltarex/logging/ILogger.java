// Stand-in for the outside library com.raltarex.logging: only the members this project calls, written from its callers.
package com.raltarex.logging;

import com.raltarex.common.i18n.LocalizedString;
import com.raltarex.common.i18n.MsgKeyAbstract;

/** A named logger: bundle-keyed messages at info and above, plain text at debug and trace. */
public interface ILogger {
    Level getLevel();

    void setLevel(Level level);

    void setDebugLevel();

    boolean isLogLevelEnabled(Level level);

    boolean isDebugEnabled();

    boolean isTraceEnabled();

    void fatal(String bundleId, MsgKeyAbstract key, Object... args);

    void error(String bundleId, MsgKeyAbstract key, Object... args);

    void warn(String bundleId, MsgKeyAbstract key, Object... args);

    void info(String bundleId, MsgKeyAbstract key, Object... args);

    void log(Level logLevel, Throwable t, Level tLevel, LocalizedString message);

    void debug(String message);

    void debug(String message, Throwable t);

    void debug(Throwable t);

    void trace(String message);

    void trace(Throwable t);
}
