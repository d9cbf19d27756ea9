/*
 * AST leaf for an integer constant held in a signed long, never boolean typed.
 */
package com.lanvovel.nf2sl.service.snmp.grammar;

public class IntLiteral implements IExpression {

    public final long value;
    
    public IntLiteral(long value) {
        this.value = value;
    }

    @Override
    public boolean isBooleanTyped() {
        return false;
    }

    @Override
    public String name() {
        return "DECIMAL_LITERAL"; // NOI18N
    }

    @Override
    public String toString() {
        // Prints the bits as unsigned, so a stored -1 shows as 18446744073709551615.
        return Long.toUnsignedString(value);
    }

    @Override
    public <E> E accept(IAstVisitor<E> visitor) {
        return visitor.visit(this);
    }
}
