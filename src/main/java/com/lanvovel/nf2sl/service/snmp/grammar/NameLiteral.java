/*
 * AST leaf for a bare identifier, never boolean typed. Its text form is the name itself, while
 * name() returns a fixed token label.
 */
package com.lanvovel.nf2sl.service.snmp.grammar;

public class NameLiteral implements IExpression {

    public final String name;

    public NameLiteral(String name) {
        this.name = name;
    }
    
    @Override
    public boolean isBooleanTyped() {
        return false;
    }

    @Override
    public String name() {
        return "NAME_LITERAL";
    }

    @Override
    public String toString() {
        return name;
    }

    @Override
    public <E> E accept(IAstVisitor<E> visitor) {
        return visitor.visit(this);
    }    
}
