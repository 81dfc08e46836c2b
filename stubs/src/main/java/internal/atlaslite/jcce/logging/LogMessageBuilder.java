// Stand-in for the outside library internal.atlaslite.jcce.logging: only the members this project calls, written from its callers.
package internal.atlaslite.jcce.logging;

import java.util.logging.Level;

/**
 * Collects one log message in pieces and writes it to its logger on close: at the terse level
 * when that is loggable, else at the verbose level when that is.
 */
public class LogMessageBuilder implements Appendable, AutoCloseable {
    private final Level m_terse;
    private final Level m_verbose;
    private final CommonLogger m_logger;
    private final StringBuilder m_sb = new StringBuilder();

    public LogMessageBuilder(final Level terse, final Level verbose, final CommonLogger logger) {
        m_terse = terse;
        m_verbose = verbose;
        m_logger = (logger != null) ? logger : NullCommonLogger.INSTANCE;
    }

    public boolean isLoggableTerse() {
        return m_logger.isLoggable(m_terse);
    }

    public boolean isLoggableVerbose() {
        return m_logger.isLoggable(m_verbose);
    }

    @Override
    public LogMessageBuilder append(final CharSequence csq) {
        m_sb.append(csq);
        return this;
    }

    @Override
    public LogMessageBuilder append(final CharSequence csq, final int start, final int end) {
        m_sb.append(csq, start, end);
        return this;
    }

    @Override
    public LogMessageBuilder append(final char c) {
        m_sb.append(c);
        return this;
    }

    @Override
    public void close() {
        if (m_sb.length() > 0 && (isLoggableTerse() || isLoggableVerbose())) {
            m_logger.log(isLoggableTerse() ? m_terse : m_verbose, m_sb.toString());
        }
        m_sb.setLength(0);
    }

    @Override
    public String toString() {
        return m_sb.toString();
    }
}
