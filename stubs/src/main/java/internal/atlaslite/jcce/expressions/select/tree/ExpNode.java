// Stand-in for the outside library internal.atlaslite.jcce.expressions.select.tree: only the members this project calls, written from its callers.
package internal.atlaslite.jcce.expressions.select.tree;

import internal.atlaslite.jcce.expressions.select.Operator;

/** A node of a select expression tree; its toString is expression text that TreeFactory.parse reads back. */
public abstract class ExpNode {
    private final Operator m_operator;

    protected ExpNode(final Operator operator) {
        m_operator = operator;
    }

    public Operator getOperator() {
        return m_operator;
    }
}
