// Stand-in for the outside library internal.atlaslite.jcce.expressions.select: only the members this project calls, written from its callers.
package internal.atlaslite.jcce.expressions.select;

import java.util.Locale;

/** The operators of a select expression, each with the token that stands for it in expression text. */
public enum Operator {
    AND("and"), OR("or"), NOT("not"), EQUAL("="), LESS_THAN("<"), LESS_THAN_OR_EQUAL("<="), GREATER_THAN(">"),
    GREATER_THAN_OR_EQUAL(">="), PARTIAL_MATCH("matches"), NOT_NULL("exists");

    private final String m_token;

    Operator(final String token) {
        m_token = token;
    }

    /** The token as shown to a user: the same in every locale. */
    public String getLocalizedString(final Locale locale) {
        return m_token;
    }

    @Override
    public String toString() {
        return m_token;
    }
}
