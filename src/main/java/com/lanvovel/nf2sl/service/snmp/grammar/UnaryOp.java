/*
 * AST node applying NOT, negation or bitwise inversion to one sub-expression; visitors reach it
 * through accept.
 */
package com.lanvovel.nf2sl.service.snmp.grammar;

public class UnaryOp implements IExpression {

    public final IExpression operand;
    public final Operator operator;

    public enum Operator {
        NOT("!"), NEGATION("-"), BITWISE_INVERSION("~");   // NOI18N
  
        private final String op;
        
        private Operator(String op) {
            this.op = op;
        }
    }
    
    public UnaryOp(IExpression operand, Operator operator) {
        this.operand = operand;
        this.operator = operator;
    }

    @Override
    public boolean isBooleanTyped() {
        // Only NOT yields a boolean; NEGATION and BITWISE_INVERSION stay numeric, so the operator,
        // not the class, decides the type.
        return operator==Operator.NOT;
    }

    @Override
    public String name() {
        return operator + "('" + operator.op + "')";
    }

    @Override
    public String toString() {
        // Symbol first, then the operand in parentheses: NEGATION on 5 prints -(5).
        return operator.op + "(" + operand.toString() + ")";
    }

    @Override
    public <E> E accept(IAstVisitor<E> visitor) {
        return visitor.visit(this);
    }    
}
