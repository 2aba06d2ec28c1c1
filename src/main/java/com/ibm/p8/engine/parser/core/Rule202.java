/*
 * Production table entry for the ampersand form of pw_boolean_bitwise_and_oo, giving its number,
 * left side and three right-hand symbols.
 */
package com.ibm.p8.engine.parser.core;

/**
 * Left-recursive on pw_boolean_bitwise_and_oo, so {@code a & b & c} groups as {@code (a & b) & c}.
 */
class Rule202 extends Rule {

  @Override
  public int getNumber() {
    return 202;
  }

  @Override
  public String getLhs() {
    return "pw_boolean_bitwise_and_oo";
  }

  @Override
  public int getSize() {
    return 3;
  }

  @Override
  public String getRhs(int i) {
    switch (i) {
    case 0:
      // Position 0 repeats the left-hand nonterminal, while the right operand is the
      // tighter-binding pw_equal_expr_oo.
      return "pw_boolean_bitwise_and_oo";
    case 1:
      return "T_AMPERSAND";
    case 2:
      return "pw_equal_expr_oo";
    default:
      // Indices outside 0 to 2 throw instead of returning a symbol.
      throw new ArrayIndexOutOfBoundsException(i + " not between 0 and 2");
    }

  }

  @Override
  public String toString() {
    return "Rule 202: pw_boolean_bitwise_and_oo ::= pw_boolean_bitwise_and_oo T_AMPERSAND pw_equal_expr_oo ";
  }
}
