/*
 * AST node for a string test, such as equals or matches, applied to a target expression with one
 * argument; it is always boolean typed.
 */
package com.lanvovel.nf2sl.service.snmp.grammar;

public class StringFunctionCall implements IExpression {

    public final IExpression targetString, argument;
    public final Function function;
    
    public enum Function {
        EQUALS, CONTAINS, STARTS_WITH, ENDS_WITH, MATCHES
    }
    
    /**
     * The target comes first and the argument second; swapping them changes which side the test is
     * applied to.
     */
    public StringFunctionCall(IExpression target, IExpression arg, Function function) {
        this.targetString = target;
        this.argument = arg;
        this.function = function;
    }

    @Override
    public boolean isBooleanTyped() {
        return true;
    }

    @Override
    public String name() {
        return function.toString();
    }

    @Override
    public String toString() {
        // Prints the enum constant rather than a method name: target x and argument "ab" give
        // x.STARTS_WITH("ab").
        return targetString.toString() + "." + function + "(" + argument.toString() + ")";
    }

    @Override
    public <E> E accept(IAstVisitor<E> visitor) {
        return visitor.visit(this);
    }
    
}
