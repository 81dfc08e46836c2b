// Stand-in for the outside library internal.atlaslite.jcce.expressions.select.tree: only the members this project calls, written from its callers.
package internal.atlaslite.jcce.expressions.select.tree;

import internal.atlaslite.jcce.expressions.select.Operator;

/** operator operand, such as exists target("mobile"). */
public class ExpUnaryOperandNode extends ExpNode {
    private final ExpOperand m_operand;

    ExpUnaryOperandNode(final Operator operator, final ExpOperand operand) {
        super(operator);
        m_operand = operand;
    }

    public ExpOperand getOperand() {
        return m_operand;
    }

    @Override
    public String toString() {
        return getOperator() + " " + m_operand;
    }
}
