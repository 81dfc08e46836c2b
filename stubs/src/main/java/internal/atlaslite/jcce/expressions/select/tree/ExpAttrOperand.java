// Stand-in for the outside library internal.atlaslite.jcce.expressions.select.tree: only the members this project calls, written from its callers.
package internal.atlaslite.jcce.expressions.select.tree;

/** A SOURCE (request) or TARGET (user) attribute, written source("name") or target("name"). */
public class ExpAttrOperand extends ExpOperand {
    private final String m_attrName;

    ExpAttrOperand(final OperandType type, final String attrName) {
        super(type);
        m_attrName = attrName;
    }

    public String getAttrName() {
        return m_attrName;
    }

    @Override
    public String toString() {
        return getType().name().toLowerCase() + '(' + quote(m_attrName) + ')';
    }
}
