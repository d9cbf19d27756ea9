/*
 * Token kind numbers and their printable images for the rule expression grammar. Each kind is an
 * index into tokenImage, so the two must stay aligned: index 5 is "equals" and index 21 is "=".
 * Kinds 1 to 4 have no named constant; their images are space, tab, newline and carriage return.
 */
package com.lanvovel.nf2sl.service.snmp.grammar;

public interface SnmpRuleGrammarConstants {

  public int EOF = 0;
  public int KW_EQUALS = 5;
  public int KW_CONTAINS = 6;
  public int KW_STARTSWITH = 7;
  public int KW_ENDSWITH = 8;
  public int KW_MATCHES = 9;
  public int OP_NOT = 10;
  public int OP_MINUS = 11;
  public int OP_PLUS = 12;
  public int OP_MULTIPLY = 13;
  public int OP_DIVIDE = 14;
  public int OP_BITWISE_OR = 15;
  public int OP_BITWISE_AND = 16;
  public int OP_BITWISE_XOR = 17;
  public int OP_BITWISE_INVERSION = 18;
  public int OP_LOGICAL_AND = 19;
  public int OP_LOGICAL_OR = 20;
  public int OP_EQUALS = 21;
  public int OP_NOT_EQUALS = 22;
  public int OP_GREATER = 23;
  public int OP_GREATER_EQUAL = 24;
  public int OP_LESS = 25;
  public int OP_LESS_EQUAL = 26;
  public int LPAREN = 27;
  public int RPAREN = 28;
  public int DOT = 29;
  public int INT_LITERAL = 30;
  public int FLOAT_LITERAL = 31;
  public int STRING_LITERAL = 32;
  public int QUOTE = 33;
  public int NAME_LITERAL = 34;

  /**
   * Lexical state number; zero is the only state declared here.
   */
  public int DEFAULT = 0;

  /**
   * Entries in angle brackets name a token class rather than literal text, for example
   * <INT_LITERAL> at index 30.
   */
  public String[] tokenImage = {
    "<EOF>", 
    "\" \"", 
    "\"\\t\"", 
    "\"\\n\"", 
    "\"\\r\"",
    "\"equals\"",
    "\"contains\"", 
    "\"startsWith\"", 
    "\"endsWith\"", 
    "\"matches\"",
    "<OP_NOT>", 
    "\"-\"",
    "\"+\"",
    "\"*\"",
    "\"/\"",
    "\"|\"",
    "\"&\"",
    "\"^\"",
    "\"~\"",
    "<OP_LOGICAL_AND>", 
    "<OP_LOGICAL_OR>", 
    "\"=\"", 
    "<OP_NOT_EQUALS>",
    "\">\"",
    "\">=\"",
    "\"<\"",
    "\"<=\"",
    "\"(\"",
    "\")\"",
    "\".\"", 
    "<INT_LITERAL>", 
    "<FLOAT_LITERAL>", 
    "<STRING_LITERAL>", 
    "\"\\\"\"", 
    "<NAME_LITERAL>" 
  };
}
