// Stand-in for the outside library internal.atlaslite.jcce.expressions.select.tree: only the members this project calls, written from its callers.
package internal.atlaslite.jcce.expressions.select.tree;

/** An operand of an expression node; toString gives its expression text. */
public abstract class ExpOperand {
    /** Where an operand's value comes from: a request attribute, a user attribute or the text itself. */
    public enum OperandType {
        SOURCE, TARGET, CONSTANT
    }

    private final OperandType m_type;

    protected ExpOperand(final OperandType type) {
        m_type = type;
    }

    public OperandType getType() {
        return m_type;
    }

    /** text as a quoted string of expression text. */
    static String quote(final String text) {
        return '"' + (text == null ? "" : text.replace("\\", "\\\\").replace("\"", "\\\"")) + '"';
    }
}
