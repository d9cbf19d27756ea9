/*
 * AST node that joins two sub-expressions with AND or OR. It is always boolean typed, and visitors
 * reach it through accept.
 */
package com.lanvovel.nf2sl.service.snmp.grammar;

public class LogicalOp implements IExpression {

    public final IExpression left, right;
    public final Operator operator;
    
    public enum Operator {
        AND("&&"), OR("||");   // NOI18N
        
        private final String op;
        
        private Operator(String op) {
            this.op = op;
        }
    }
    
    public LogicalOp(IExpression left, IExpression right, Operator operator) {
        this.left = left;
        this.right = right;
        this.operator = operator;
    }

    @Override
    public boolean isBooleanTyped() {
        return true;
    }

    @Override
    public String name() {
        // Pairs the enum name with its symbol, so AND yields AND('&&').
        return operator + "('" + operator.op + "')";
    }

    @Override
    public String toString() {
        // Both operands are put in parentheses, so left a, right b and OR print as (a)||(b).
        return "(" + left.toString() + ")" + operator.op + "(" + right.toString() + ")";
    }

    @Override
    public <E> E accept(IAstVisitor<E> visitor) {
        return visitor.visit(this);
    }    
}
