/*
 * Top-level wrapper around a parsed expression tree; the no-argument evaluate runs it against the
 * context of the factory singleton, so it sees each application registered there.
 */
package com.raltarex.internal.installer.idm.ldap.def.exp;

public class ApplicationExpression extends Expression {
    ApplicationExpression(Expression exp) {
        m_expression = exp;
    }

    public boolean evaluate() {
        return evaluate(ApplicationExpressionFactory.getInstance().getContext());
    }

    protected Expression getExpression() { return m_expression; }

    @Override
    boolean evaluate(EvaluationContext context) {
        return getExpression().evaluate(context);
    }

    @Override
    public StringBuilder buildString(StringBuilder sb, final int iLevel) {
        sb.append(getExpression());
        return sb;
    }

    private final Expression m_expression;
}
