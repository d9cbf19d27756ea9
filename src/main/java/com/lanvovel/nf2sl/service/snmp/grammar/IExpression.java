package com.lanvovel.nf2sl.service.snmp.grammar;

public interface IExpression {
    
    public String name();
    
    /**
     * True for LogicalOp, TestOp, StringFunctionCall and UnaryOp NOT; false for the literals and
     * BinaryOp.
     */
    public boolean isBooleanTyped();
    
    /**
     * Each node passes itself to the overload for its own class, so visitors need no type checks.
     */
    public <E> E accept(IAstVisitor<E> visitor);
}
