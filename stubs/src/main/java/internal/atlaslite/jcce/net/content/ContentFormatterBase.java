// Stand-in for the outside library internal.atlaslite.jcce.net.content: only the members this project calls, written from its callers.
package internal.atlaslite.jcce.net.content;

import internal.atlaslite.jcce.net.HasLoggingContentFormatter;

/** Common base of request writers and response readers: how their content is shown in logs. */
public abstract class ContentFormatterBase {
    private final HasLoggingContentFormatter m_loggingFormatter;

    protected ContentFormatterBase(HasLoggingContentFormatter loggingFormatter) {
        m_loggingFormatter = loggingFormatter;
    }

    /** content as it may appear in a log. */
    public String formatForLogging(String content) {
        return m_loggingFormatter != null ? m_loggingFormatter.formatForLogging(content) : content;
    }
}
