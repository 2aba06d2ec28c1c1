/*
 * A unit production lifting a pw_additive_expr_oo to pw_shift_expr_oo, so additions bind tighter
 * than shifts.
 */
package com.ibm.p8.engine.parser.core;

/**
 * This is the base case for pw_shift_expr_oo. Rules 216 to 219 extend it with T_SL and T_SR.
 */
class Rule215 extends Rule {

  @Override
  public int getNumber() {
    return 215;
  }

  @Override
  public String getLhs() {
    return "pw_shift_expr_oo";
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
      return "pw_additive_expr_oo";
    default:
      // Any index other than 0 throws.
      throw new ArrayIndexOutOfBoundsException(i + " not between 0 and 0");
    }

  }

  @Override
  public String toString() {
    return "Rule 215: pw_shift_expr_oo ::= pw_additive_expr_oo ";
  }
}
