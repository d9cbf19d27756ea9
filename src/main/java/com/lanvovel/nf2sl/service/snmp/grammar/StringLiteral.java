/*
 * AST leaf for a string constant, never boolean typed; name() returns the same label as the
 * STRING_LITERAL token constant.
 */
package com.lanvovel.nf2sl.service.snmp.grammar;

public class StringLiteral implements IExpression {

    public final String value;
    
    public StringLiteral(String value) {
        this.value = value;
    }

    @Override
    public boolean isBooleanTyped() {
        return false;
    }

    @Override
    public String name() {
        return "STRING_LITERAL";
    }

    @Override
    public String toString() {
        // Adds surrounding double quotes, so the value abc prints as "abc".
        return "\"" + value + "\"";
    }

    @Override
    public <E> E accept(IAstVisitor<E> visitor) {
        return visitor.visit(this);
    }        
}
