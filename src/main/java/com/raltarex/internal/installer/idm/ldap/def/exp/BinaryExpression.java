/*
 * Base for two-operand nodes: subclasses supply the operator text and the evaluation, and
 * buildString writes "lhs op rhs", wrapping any operand that is itself binary in parentheses.
 */
package com.raltarex.internal.installer.idm.ldap.def.exp;

abstract class BinaryExpression extends Expression {
    protected BinaryExpression(Expression lhs, Expression rhs) {
        m_lhs = lhs;
        m_rhs = rhs;
    }

    protected abstract String getOperator();

    protected Expression getLhs() { return m_lhs; }

    protected Expression getRhs() { return m_rhs; }

    @Override
    public StringBuilder buildString(StringBuilder sb, final int iLevel) {
        // E.g. an AND whose left side is an OR of a and b prints as "(a | b) + c"; unary and leaf
        // operands are not wrapped here.
        if (getLhs() instanceof BinaryExpression) {
            sb.append('(');
        }
        sb.append(getLhs());
        if (getLhs() instanceof BinaryExpression) {
            sb.append(')');
        }

        sb.append(' ')
        .append(getOperator())
        .append(' ');

        if (getRhs() instanceof BinaryExpression) {
            sb.append('(');
        }
        sb.append(getRhs());
        if (getRhs() instanceof BinaryExpression) {
            sb.append(')');
        }

        return sb;
    }

    private final Expression m_lhs;
    private final Expression m_rhs;
}
