/*
 * Logical AND node, shown with "+": it evaluates the right operand only when the left is true, and
 * is true when both are.
 */
package com.raltarex.internal.installer.idm.ldap.def.exp;

class AndExpression extends BinaryExpression {
    AndExpression(Expression lhs, Expression rhs) {
        super(lhs, rhs);
    }

    @Override
    protected String getOperator() {
        return "+";
    }

    @Override
    boolean evaluate(EvaluationContext context) {
        return getLhs().evaluate(context) && getRhs().evaluate(context);
    }
}
