// Stand-in for the outside library internal.atlaslite.jcce.expressions.select.tree: only the members this project calls, written from its callers.
package internal.atlaslite.jcce.expressions.select.tree;

import internal.atlaslite.jcce.expressions.select.Operator;

/** lhs operator rhs, such as target("mobile") = "1". */
public class ExpRelationalNode extends ExpNode {
    private final ExpOperand m_lhs;
    private final ExpOperand m_rhs;

    ExpRelationalNode(final ExpOperand lhs, final Operator operator, final ExpOperand rhs) {
        super(operator);
        m_lhs = lhs;
        m_rhs = rhs;
    }

    public ExpOperand getLhs() {
        return m_lhs;
    }

    public ExpOperand getRhs() {
        return m_rhs;
    }

    @Override
    public String toString() {
        return m_lhs + " " + getOperator() + " " + m_rhs;
    }
}
