/*
 * Base for one-operand expressions: subclasses supply the operator text, and buildString prints
 * it, when defined, before the operand.
 */
package com.raltarex.internal.installer.idm.ldap.def.exp;

import internal.atlaslite.jcce.util.StringUtil;

/**
 * Abstract unary expression
 */
abstract class UnaryExpression
    extends Expression
{
    protected UnaryExpression(Expression operand)
    {
        m_operand = operand;
    }

    protected abstract String getOperator();

    protected Expression getOperand()
    {
        return m_operand;
    }

    // Expression
    @Override
    public StringBuilder buildString(StringBuilder sb, int nLevel)
    {
        if (StringUtil.isDefined(getOperator())) {
            sb.append(getOperator());
        }

        // A binary operand is wrapped in parentheses so the printed operator visibly covers the
        // whole subexpression.
        if (getOperand() instanceof BinaryExpression) {
            sb.append('(');
        }

        sb.append(getOperand());

        if (getOperand() instanceof BinaryExpression) {
            sb.append(')');
        }

        return sb;
    }

    private final Expression m_operand;
}
