/*
 * Production table entry for !== between two comparison-level operands.
 */
package com.ibm.p8.engine.parser.core;

/**
 * Non-identity comparison. Both sides are pw_compare_expr_oo, so the operator does not associate.
 */
class Rule209 extends Rule {

  @Override
  public int getNumber() {
    return 209;
  }

  @Override
  public String getLhs() {
    return "pw_equal_expr_oo";
  }

  @Override
  public int getSize() {
    // Three symbols: the left operand, the operator token and the right operand.
    return 3;
  }

  @Override
  public String getRhs(int i) {
    switch (i) {
    case 0:
      return "pw_compare_expr_oo";
    case 1:
      return "T_IS_NOT_IDENTICAL";
    case 2:
      return "pw_compare_expr_oo";
    default:
      // Indices outside 0 to 2 throw.
      throw new ArrayIndexOutOfBoundsException(i + " not between 0 and 2");
    }

  }

  @Override
  public String toString() {
    // The text gives the rule number, the left side and the symbols in getRhs order, ending with a
    // space.
    return "Rule 209: pw_equal_expr_oo ::= pw_compare_expr_oo T_IS_NOT_IDENTICAL pw_compare_expr_oo ";
  }
}
