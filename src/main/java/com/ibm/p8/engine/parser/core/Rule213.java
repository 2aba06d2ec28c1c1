/*
 * Production table entry for > between two shift-level operands.
 */
package com.ibm.p8.engine.parser.core;

/**
 * Greater-than comparison. Both sides are pw_shift_expr_oo, so the operator does not associate.
 */
class Rule213 extends Rule {

  @Override
  public int getNumber() {
    return 213;
  }

  @Override
  public String getLhs() {
    return "pw_compare_expr_oo";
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
      return "pw_shift_expr_oo";
    case 1:
      return "T_GT";
    case 2:
      return "pw_shift_expr_oo";
    default:
      // Indices outside 0 to 2 throw.
      throw new ArrayIndexOutOfBoundsException(i + " not between 0 and 2");
    }

  }

  @Override
  public String toString() {
    // The text gives the rule number, the left side and the symbols in getRhs order.
    return "Rule 213: pw_compare_expr_oo ::= pw_shift_expr_oo T_GT pw_shift_expr_oo ";
  }
}
