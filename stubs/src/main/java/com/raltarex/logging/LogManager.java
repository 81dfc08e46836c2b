// Stand-in for the outside library com.raltarex.logging: only the members this project calls, written from its callers.
package com.raltarex.logging;

import com.raltarex.common.i18n.LocalizedString;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Logger;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/** Hands out named loggers over java.util.logging, set up from a {@link LoggingConfigFile}. */
public final class LogManager {
    private static final LoggerFactory FACTORY = new LoggerFactory();

    private LogManager() {
    }

    public static LoggerFactory getLoggerFactory() {
        return FACTORY;
    }

    /** Reads the default level and the per-logger levels of the configuration. */
    public static synchronized void configure(final LoggingConfigFile config, final Locale locale) {
        FACTORY.m_locale = locale;
        try (var in = config.getStream()) {
            final Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
            if (!root.getAttribute("level").isEmpty()) {
                FACTORY.m_defaultLevel = Level.valueOf(root.getAttribute("level"));
            }
            final NodeList loggers = root.getElementsByTagName("logger");
            for (int i = 0; i < loggers.getLength(); i++) {
                final Element logger = (Element) loggers.item(i);
                FACTORY.setLoggingLevel(logger.getAttribute("name"), Level.valueOf(logger.getAttribute("level")));
            }
        } catch (final Exception e) {
            System.err.println("Unable to read the logging configuration: " + e);
        }
    }

    /** Creates each named logger once. */
    public static final class LoggerFactory {
        private final Map<String, JulLogger> m_loggers = new HashMap<>();
        private final Map<String, Level> m_levels = new HashMap<>();
        private Level m_defaultLevel = Level.INFO;
        private Locale m_locale = Locale.getDefault();

        public synchronized ILogger getLogger(final String name) {
            return m_loggers.computeIfAbsent(name, n -> {
                final JulLogger logger = new JulLogger(n, m_locale);
                logger.setLevel(m_levels.getOrDefault(n, m_defaultLevel));
                return logger;
            });
        }

        public ILogger getLogger(final Class<?> type) {
            return getLogger(type.getName());
        }

        public synchronized void setLoggingLevel(final String name, final Level level) {
            m_levels.put(name, level);
            final JulLogger logger = m_loggers.get(name);
            if (logger != null) {
                logger.setLevel(level);
            }
        }
    }

    private static final class JulLogger extends AbstractLogger {
        private final Logger m_jul;
        private final Locale m_locale;

        JulLogger(final String name, final Locale locale) {
            super(name);
            m_jul = Logger.getLogger(name);
            m_locale = locale;
        }

        @Override
        public void setLevel(final Level level) {
            super.setLevel(level);
            m_jul.setLevel(java.util.logging.Level.parse(level.getLevelString()));
        }

        private void write(final Level level, final String message, final Throwable t) {
            if (isLogLevelEnabled(level)) {
                m_jul.log(java.util.logging.Level.parse(level.getLevelString()), message, t);
            }
        }

        @Override
        public void log(final Level logLevel, final Throwable t, final Level tLevel, final LocalizedString message) {
            write(logLevel, message != null ? message.getLocalizedMessage(m_locale) : "", t);
        }

        @Override
        public void debug(final String message) {
            write(Level.DEBUG, message, null);
        }

        @Override
        public void debug(final String message, final Throwable t) {
            write(Level.DEBUG, message, t);
        }

        @Override
        public void debug(final Throwable t) {
            write(Level.DEBUG, "", t);
        }

        @Override
        public void trace(final String message) {
            write(Level.TRACE, message, null);
        }

        @Override
        public void trace(final Throwable t) {
            write(Level.TRACE, "", t);
        }
    }
}
