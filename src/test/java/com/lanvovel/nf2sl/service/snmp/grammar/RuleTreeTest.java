/*
 * Tests the SNMP rule expression tree: a rule is built from name, number and string literals
 * joined by bitwise, comparison, logical, unary and string-function nodes. toString must render it
 * as fully parenthesised infix text, isBooleanTyped must tell which nodes yield a truth value, and
 * accept must dispatch a visitor to the overload for each node's class. NodeLister walks the tree
 * by calling accept on each child, which picks the matching visit overload, and joins the results
 * into a bracketed listing.
 */
package com.lanvovel.nf2sl.service.snmp.grammar;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class RuleTreeTest {

    /** Prints each node as its name with its children in brackets. */
    static class NodeLister implements IAstVisitor<String> {
        @Override
        public String visit(IntLiteral literal) {
            return "int " + literal.value;
        }

        @Override
        public String visit(DoubleLiteral literal) {
            return "double " + literal.value;
        }

        @Override
        public String visit(StringLiteral literal) {
            return "string " + literal.value;
        }

        @Override
        public String visit(NameLiteral literal) {
            return "name " + literal.name;
        }

        @Override
        public String visit(UnaryOp op) {
            // Each child's accept calls back the visit overload for the child's own class, so
            // recursion needs no casts or instanceof checks.
            return op.name() + "[" + op.operand.accept(this) + "]";
        }

        @Override
        public String visit(BinaryOp op) {
            return op.name() + "[" + op.left.accept(this) + ", " + op.right.accept(this) + "]";
        }

        @Override
        public String visit(LogicalOp op) {
            return op.name() + "[" + op.left.accept(this) + ", " + op.right.accept(this) + "]";
        }

        @Override
        public String visit(TestOp test) {
            return test.name() + "[" + test.left.accept(this) + ", " + test.right.accept(this) + "]";
        }

        @Override
        public String visit(StringFunctionCall call) {
            return call.name() + "[" + call.targetString.accept(this) + ", " + call.argument.accept(this) + "]";
        }
    }

    @Test
    void ruleTreePrintsTypesAndVisits() {
        // The literal -1 prints as 18446744073709551615 in toString, that is 2^64 - 1, so integer
        // literals are shown as unsigned 64-bit values.
        IExpression speed = new BinaryOp(new NameLiteral("ifSpeed"), new IntLiteral(-1), BinaryOp.Operator.BITWISE_AND);
        IExpression fast = new TestOp(speed, new DoubleLiteral(1e10), TestOp.Operator.GREATER_EQUAL);
        IExpression core = new StringFunctionCall(new NameLiteral("sysName"), new StringLiteral("core"),
                StringFunctionCall.Function.CONTAINS);
        IExpression rule = new LogicalOp(fast, new UnaryOp(core, UnaryOp.Operator.NOT), LogicalOp.Operator.AND);

        // Every operand is wrapped in its own parentheses, a string function prints as
        // target.FUNCTION("argument") and a double keeps Java's 1.0E10 form.
        assertEquals("(((ifSpeed)&(18446744073709551615))>=(1.0E10))&&(!(sysName.CONTAINS(\"core\")))", rule.toString());
        assertEquals("(ifSpeed)>(1000)",
                new TestOp(new NameLiteral("ifSpeed"), new IntLiteral(1000), TestOp.Operator.GREATER).toString());
        // Comparisons, logical operators, string functions and NOT yield booleans; the bitwise AND
        // and arithmetic negation do not.
        assertTrue(rule.isBooleanTyped());
        assertTrue(fast.isBooleanTyped());
        assertTrue(core.isBooleanTyped());
        assertFalse(speed.isBooleanTyped());
        assertFalse(new UnaryOp(speed, UnaryOp.Operator.NEGATION).isBooleanTyped());
        assertTrue(BinaryOp.Operator.BITWISE_AND.isBitwise());
        assertFalse(BinaryOp.Operator.ADD.isBitwise());

        // name() gives the enum name followed by the operator symbol in quotes, as in AND('&&'),
        // while CONTAINS has no symbol; the visitor prints the raw literal -1 where toString
        // showed it unsigned.
        assertEquals("AND('&&')[GREATER_EQUAL('>=')[BITWISE_AND('&')[name ifSpeed, int -1], double 1.0E10], "
                + "NOT('!')[CONTAINS[name sysName, string core]]]", rule.accept(new NodeLister()));
        // Each comparison operator must name itself as its enum name followed by an opening
        // parenthesis and quote.
        for (TestOp.Operator op : TestOp.Operator.values()) {
            assertTrue(new TestOp(new IntLiteral(1), new IntLiteral(2), op).name().startsWith(op.name() + "('"));
        }
        assertEquals("(1)!=(2)", new TestOp(new IntLiteral(1), new IntLiteral(2), TestOp.Operator.NOT_EQUALS).toString());
        assertEquals("(1)<=(2)", new TestOp(new IntLiteral(1), new IntLiteral(2), TestOp.Operator.LESS_EQUAL).toString());
    }
}
