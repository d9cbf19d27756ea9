/*
 * Expression-tree node comparing its left and right sub-expressions with one of six comparison
 * operators. It always reports a boolean type, prints itself using the operator's symbol, and
 * hands itself to visitors through visit(TestOp).
 */
package com.lanvovel.nf2sl.service.snmp.grammar;

/**
 * Boolean-typed node comparing two sub-expressions.
 */
public class TestOp implements IExpression {

    /**
     * The operands and operator are public final fields, so the node's parts are fixed once it is
     * constructed.
     */
    public final IExpression left, right;
    public final Operator operator;

    public enum Operator {
        EQUALS("=="), NOT_EQUALS("!="), GREATER(">"), GREATER_EQUAL(">="),
        LESS("<"), LESS_EQUAL("<=");   // NOI18N

        /**
         * This is the symbol that name() and toString() print, for example ">=" for GREATER_EQUAL.
         */
        private final String op;

        private Operator(String op) {
            this.op = op;
        }
    }

    public TestOp(IExpression left, IExpression right, Operator operator) {
        this.left = left;
        this.right = right;
        this.operator = operator;
    }

    @Override
    public boolean isBooleanTyped() {
        // This returns true whatever the operand types, because a comparison always yields a
        // boolean.
        return true;
    }

    @Override
    public String name() {
        // The constant name plus its symbol, e.g. "GREATER('>')".
        return operator + "('" + operator.op + "')";
    }

    @Override
    public String toString() {
        // Each side is parenthesized, e.g. a > 1 prints "(a)>(1)".
        return "(" + left.toString() + ")" + operator.op + "(" + right.toString() + ")";
    }

    @Override
    public <E> E accept(IAstVisitor<E> visitor) {
        return visitor.visit(this);
    }
}
