// Stand-in for the outside library internal.atlaslite.jcce.expressions.select.tree: only the members this project calls, written from its callers.
package internal.atlaslite.jcce.expressions.select.tree;

/** A constant text, written as a quoted string. */
public class ExpConstantOperand extends ExpOperand {
    private final String m_value;

    ExpConstantOperand(final String value) {
        super(OperandType.CONSTANT);
        m_value = value;
    }

    public String getValue() {
        return m_value;
    }

    @Override
    public String toString() {
        return quote(m_value);
    }
}
