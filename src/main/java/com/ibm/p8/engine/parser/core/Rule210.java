/*
 * A unit production lifting a pw_shift_expr_oo to pw_compare_expr_oo, so shifts bind tighter than
 * comparisons.
 */
package com.ibm.p8.engine.parser.core;

/**
 * This is the base case for pw_compare_expr_oo. Rules 211 to 214 compare two of its operands.
 */
class Rule210 extends Rule {

  @Override
  public int getNumber() {
    return 210;
  }

  @Override
  public String getLhs() {
    return "pw_compare_expr_oo";
  }

  @Override
  public int getSize() {
    // One right-hand symbol; getRhs accepts only index 0.
    return 1;
  }

  @Override
  public String getRhs(int i) {
    switch (i) {
    case 0:
      return "pw_shift_expr_oo";
    default:
      // Any index other than 0 throws.
      throw new ArrayIndexOutOfBoundsException(i + " not between 0 and 0");
    }

  }

  @Override
  public String toString() {
    return "Rule 210: pw_compare_expr_oo ::= pw_shift_expr_oo ";
  }
}
