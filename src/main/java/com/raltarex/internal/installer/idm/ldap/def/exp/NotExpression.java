/*
 * Unary NOT node, shown with "!": it is true exactly when its single operand evaluates false.
 */
package com.raltarex.internal.installer.idm.ldap.def.exp;

class NotExpression extends UnaryExpression {
    NotExpression(Expression operand) {
        super(operand);
    }

    @Override
    protected String getOperator() {
        return "!";
    }

    @Override
    boolean evaluate(EvaluationContext context) {
        return !getOperand().evaluate(context);
    }
}
