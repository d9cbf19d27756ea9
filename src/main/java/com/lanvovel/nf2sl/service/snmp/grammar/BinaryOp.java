/*
 * AST node for an arithmetic or bitwise operation on two sub-expressions, never boolean typed.
 * Visitors receive it through accept, and its text form puts each operand in parentheses.
 */
package com.lanvovel.nf2sl.service.snmp.grammar;

public class BinaryOp implements IExpression {

    public final IExpression left, right;
    public final Operator operator;
    
    public enum Operator {
        ADD("+", false), SUBTRACT("-", false), MULTIPLY("*", false), 
        DIVIDE("/", false), BITWISE_OR("|", true), BITWISE_AND("&", true), 
        BITWISE_XOR("^", true);

        private final String op;
        /**
         * True for OR, AND and XOR and false for the four arithmetic operators, so callers can
         * handle bitwise and arithmetic operators apart.
         */
        private final boolean bitwise;
        
        private Operator(String op, boolean bitwise) {
            this.op = op;
            this.bitwise = bitwise;
        }

        public boolean isBitwise() {
            return bitwise;
        }
    }
    
    public BinaryOp(IExpression left, IExpression right, Operator operator) {
        this.left = left;
        this.right = right;
        this.operator = operator;
    }

    @Override
    public boolean isBooleanTyped() {
        return false;
    }

    @Override
    public String name() {
        return operator + "('" + operator.op + "')"; // NOI18N
    }

    @Override
    public String toString() {
        // Parentheses keep precedence explicit: left 1, right 2 and ADD print as (1)+(2).
        return "(" + left.toString() + ")" + operator.op + "(" + right.toString() + ")";
    }

    @Override
    public <E> E accept(IAstVisitor<E> visitor) {
        return visitor.visit(this);
    }
}
