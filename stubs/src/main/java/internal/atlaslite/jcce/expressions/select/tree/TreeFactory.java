// Stand-in for the outside library internal.atlaslite.jcce.expressions.select.tree: only the members this project calls, written from its callers.
package internal.atlaslite.jcce.expressions.select.tree;

import internal.atlaslite.jcce.expressions.select.Operator;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Builds expression nodes and parses expression text: "exists OPERAND" or "OPERAND OP OPERAND",
 * OP one of = < <= > >= matches, OPERAND source("name"), target("name") or "text" (with \" and \\
 * escapes). T is the type of object the expressions select from.
 */
public final class TreeFactory<T> {
    private static final TreeFactory<Object> INSTANCE = new TreeFactory<Object>();
    private static final Pattern TOKEN = Pattern.compile("\\s*(\"(?:[^\"\\\\]|\\\\.)*\"|[A-Za-z_]+|[()]|[<>=!~]+)");

    private TreeFactory() {
    }

    public static TreeFactory<?> getInstance() {
        return INSTANCE;
    }

    public ExpAttrOperand newSourceAttrOperand(final String attrName) {
        return new ExpAttrOperand(ExpOperand.OperandType.SOURCE, attrName);
    }

    public ExpAttrOperand newTargetAttrOperand(final String attrName) {
        return new ExpAttrOperand(ExpOperand.OperandType.TARGET, attrName);
    }

    public ExpConstantOperand newConstantOperand(final String value) {
        return new ExpConstantOperand(value);
    }

    public ExpUnaryOperandNode newUnaryOperandNode(final Operator operator, final ExpOperand operand) {
        return new ExpUnaryOperandNode(operator, operand);
    }

    public ExpRelationalNode newRelationalNode(final ExpOperand lhs, final Operator operator, final ExpOperand rhs) {
        return new ExpRelationalNode(lhs, operator, rhs);
    }

    /** The node that text (as written by a node's toString) stands for. */
    public ExpNode parse(final String text) throws ParseException {
        final List<String> tokens = new ArrayList<String>();
        final Matcher m = TOKEN.matcher(text);
        int end = 0;
        while (m.lookingAt()) {
            tokens.add(m.group(1));
            end = m.end();
            m.region(end, text.length());
        }
        if (!text.substring(end).isBlank()) {
            throw new ParseException("Unexpected text: " + text.substring(end), end);
        }
        final int[] pos = {0};
        final ExpNode node;
        if (Operator.NOT_NULL.toString().equalsIgnoreCase(next(tokens, pos))) {
            node = newUnaryOperandNode(Operator.NOT_NULL, operand(tokens, pos));
        }
        else {
            pos[0] = 0;
            final ExpOperand lhs = operand(tokens, pos);
            final String token = next(tokens, pos);
            Operator op = null;
            for (final Operator candidate : Operator.values()) {
                if (candidate.ordinal() >= Operator.EQUAL.ordinal() && candidate != Operator.NOT_NULL
                    && candidate.toString().equalsIgnoreCase(token)) {
                    op = candidate;
                }
            }
            if (op == null) {
                throw new ParseException("Expected a comparison operator in: " + text, pos[0] - 1);
            }
            node = newRelationalNode(lhs, op, operand(tokens, pos));
        }
        if (pos[0] != tokens.size()) {
            throw new ParseException("Unexpected text after expression: " + text, pos[0]);
        }
        return node;
    }

    private static String next(final List<String> tokens, final int[] pos) throws ParseException {
        if (pos[0] >= tokens.size()) {
            throw new ParseException("Incomplete expression", pos[0]);
        }
        return tokens.get(pos[0]++);
    }

    private ExpOperand operand(final List<String> tokens, final int[] pos) throws ParseException {
        final String token = next(tokens, pos);
        if (token.startsWith("\"")) {
            return newConstantOperand(unquote(token));
        }
        final boolean source = "source".equalsIgnoreCase(token);
        if (!source && !"target".equalsIgnoreCase(token) || !"(".equals(next(tokens, pos))) {
            throw new ParseException("Expected an operand at: " + token, pos[0] - 1);
        }
        final String name = next(tokens, pos);
        if (!name.startsWith("\"") || !")".equals(next(tokens, pos))) {
            throw new ParseException("Expected a quoted attribute name at: " + name, pos[0] - 1);
        }
        return source ? newSourceAttrOperand(unquote(name)) : newTargetAttrOperand(unquote(name));
    }

    private static String unquote(final String token) {
        return token.substring(1, token.length() - 1).replaceAll("\\\\(.)", "$1");
    }
}
