/*
 * AST leaf holding a floating-point constant; it is never boolean typed and is dispatched to the
 * visitor's DoubleLiteral overload.
 */
package com.lanvovel.nf2sl.service.snmp.grammar;

public class DoubleLiteral implements IExpression {

    public final double value;
    
    public DoubleLiteral(double value) {
        this.value = value;
    }

    @Override
    public boolean isBooleanTyped() {
        return false;
    }

    @Override
    public String name() {
        return "FLOAT_LITERAL";    // NOI18N
    }

    @Override
    public String toString() {
        // Double.toString switches to exponent form for large values, so 1e7 prints as 1.0E7.
        return Double.toString(value);
    }

    @Override
    public <E> E accept(IAstVisitor<E> visitor) {
        return visitor.visit(this);
    }        
}
