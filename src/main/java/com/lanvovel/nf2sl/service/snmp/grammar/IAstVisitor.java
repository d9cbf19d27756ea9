/*
 * Visitor over the expression tree with one overload per node type, where E is the result type.
 * Each node's accept passes itself, so its static type picks the matching overload.
 */
package com.lanvovel.nf2sl.service.snmp.grammar;

public interface IAstVisitor<E> {

    public E visit(IntLiteral literal);

    public E visit(DoubleLiteral literal);

    public E visit(StringLiteral literal);

    public E visit(NameLiteral literal);

    public E visit(UnaryOp op);

    public E visit(BinaryOp op);

    public E visit(LogicalOp op);

    public E visit(TestOp test);

    public E visit(StringFunctionCall call);
}
