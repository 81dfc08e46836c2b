/*
 * Logical OR node, shown with "|": it evaluates the right operand only when the left is false.
 */
package com.raltarex.internal.installer.idm.ldap.def.exp;

class OrExpression extends BinaryExpression {
    OrExpression(Expression lhs, Expression rhs) {
        super(lhs, rhs);
    }

    @Override
    protected String getOperator() {
        return "|";
    }

    @Override
    boolean evaluate(EvaluationContext context) {
        return getLhs().evaluate(context) || getRhs().evaluate(context);
    }
}
