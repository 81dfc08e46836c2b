/*
 * Turns an application expression string into an Expression tree by pulling tokens one at a time
 * from a Scanner over that string. Operators and '(' wait on the token stack. Each operand or
 * closed group is pushed as a subtree, and any operators waiting directly above it are applied at
 * once. Operators therefore bind strictly left to right with no precedence: 'a | b + c' yields
 * AND(OR(a,b),c). When input ends, leftover operators are applied and exactly one subtree must
 * remain. The stacks are instance fields that parse never clears.
 */
package com.raltarex.internal.installer.idm.ldap.def.exp;

import internal.atlaslite.jcce.util.StringUtil;

import java.text.ParseException;
import java.util.Deque;
import java.util.LinkedList;

/**
 * Builds an Expression tree from scanner tokens with two stacks: pending operators and '(' in
 * m_tokens, finished subtrees in m_expressions. m_groupStarts records the subtree count at each '('.
 */
class Parser
{
    /**
     * Constructor
     * @throws IllegalArgumentException if the expression is null or empty
     */
    Parser(String exp)
        throws IllegalArgumentException
    {
        if (!StringUtil.isDefined(exp)) {
            throw new IllegalArgumentException("Expression may not be null or empty");
        }

        m_scanner = new Scanner(exp);
    }

    /**
     * Parses the specified expression into an {@link Expression} tree
     */
    Expression parse()
        throws ParseException
    {
        Scanner.Token t = null;
        while ((t = m_scanner.nextToken())!=null)
        {
            switch (t.getType())
            {
                case NOT:
                case AND:
                case OR:
                case LPAREN:
                    // Records how many subtrees exist when the group opens, so the matching ')'
                    // can tell whether the group produced one; a '(' after one operand stores 1.
                    if (t.getType() == Scanner.Token.Type.LPAREN) {
                        m_groupStarts.push(m_expressions.size());
                    }
                    m_tokens.push(t);
                    break;

                case APP:
                    // APP tokens come from the scanner as AppToken, which also carries the version
                    // operator and version.
                    m_expressions.push(new ApplicationOperand(t.getAppName(),t.getAppEdition(),
                            ((Scanner.AppToken)t).getVersionOp(),
                            ((Scanner.AppToken)t).getVersion()));
                    // Applies every operator waiting directly above the new operand and stops at
                    // '(' or an empty stack, since neither is an operator. For 'a + !b', b first
                    // becomes NOT(b), then AND(a, NOT(b)).
                    while (!m_tokens.isEmpty() && m_tokens.peek().isOperator()) {
                        m_expressions.push(buildExpression());
                    }
                    break;

                case RPAREN:
                    // A closed group is a finished operand, so it is pushed back and reduced
                    // against waiting operators like an application: 'a + (b | c)' gives AND(a,
                    // OR(b,c)).
                    m_expressions.push(buildParenthesizedExpression());
                    while (!m_tokens.isEmpty() && m_tokens.peek().isOperator()) {
                        m_expressions.push(buildExpression());
                    }
                    break;

                default:
                    throw new IllegalStateException("Unhandled token type " + t.getType());
            }
        }

        // Input with tokens but no operands, such as '(' or '!', stops here.
        if (m_expressions.isEmpty()) {
            throw new ParseException("Empty expression", m_scanner.getPosition());
        }

        // A '(' still on the stack reaches buildExpression here and is reported as unmatched.
        while (!m_tokens.isEmpty()) {
            m_expressions.push(buildExpression());
        }

        // Two operands with no operator between them, as in 'a b', leave two subtrees.
        if (m_expressions.size() > 1) {
            throw new ParseException("Invalid expression", 0);
        }

        return m_expressions.pop();
    }


    // Privates
    private final Scanner 		m_scanner;
    /**
     * Pending NOT, AND, OR and '(' tokens; operand tokens are never pushed here.
     */
    private final Deque<Scanner.Token>   m_tokens = new LinkedList<Scanner.Token>();
    /**
     * Finished subtrees, most recent on top.
     */
    private final Deque<Expression> m_expressions = new LinkedList<Expression>();
    private final Deque<Integer> m_groupStarts = new LinkedList<Integer>();

    private Expression buildParenthesizedExpression()
        throws ParseException
    {
        // The top token must be the '(' that opened this group; anything else, or an empty stack,
        // means a stray ')'.
        if (m_tokens.isEmpty() || m_tokens.pop().getType()!=Scanner.Token.Type.LPAREN) {
            throw new ParseException("Unmatched ')'", m_scanner.getPosition());
        }

        // Pops the subtree count saved for this '(' in step with the token; if nothing was added
        // since, as in '()', the group is empty.
        if (m_expressions.size() <= m_groupStarts.pop()) {
            throw new ParseException("Empty parentheses", m_scanner.getPosition());
        }

        return m_expressions.pop();
    }

    private Expression buildExpression()
        throws ParseException
    {
        if (m_tokens.isEmpty())
        {
            if (m_expressions.size() != 1) {
                throw new ParseException("Unexpected end of expression", m_scanner.getPosition());
            }

            return m_expressions.pop();
        }
        else
        {
            Scanner.Token op = m_tokens.pop();

            switch (op.getType())
            {
                case NOT:
                     if (m_expressions.isEmpty()) {
                        throw new ParseException("Unexpected end of expression", m_scanner.getPosition());
                     }

                     // NOT takes the most recent subtree as its operand.
                     return new NotExpression(m_expressions.pop());

                case AND:
                case OR:
                {
                    if (m_expressions.size() < 2) {
                        throw new ParseException("Unexpected end of expression", m_scanner.getPosition());
                    }

                    // The right operand was pushed last, so it is popped first, keeping source
                    // order in the new node.
                    Expression rhs = m_expressions.pop();
                    Expression lhs = m_expressions.pop();

                    if (op.getType() == Scanner.Token.Type.OR) {
                        return new OrExpression(lhs,rhs);
                    }

                    return new AndExpression(lhs,rhs);
                }

                case LPAREN:
                    throw new ParseException("Unmatched left parenthesis", m_scanner.getPosition());

                case APP:
                    return new ApplicationOperand(op.getAppName(),op.getAppEdition());
            }

            throw new ParseException("Unexpected token " + op.getType(), m_scanner.getPosition());
        }
    }
}
