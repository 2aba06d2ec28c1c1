/*
 * A unit production lifting a pw_compare_expr_oo to pw_equal_expr_oo, so comparisons bind tighter
 * than equality.
 */
package com.ibm.p8.engine.parser.core;

/**
 * This is the base case for pw_equal_expr_oo. Rules 205 to 209 compare two of its operands.
 */
class Rule204 extends Rule {

  @Override
  public int getNumber() {
    return 204;
  }

  @Override
  public String getLhs() {
    return "pw_equal_expr_oo";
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
      return "pw_compare_expr_oo";
    default:
      throw new ArrayIndexOutOfBoundsException(i + " not between 0 and 0");
    }

  }

  @Override
  public String toString() {
    return "Rule 204: pw_equal_expr_oo ::= pw_compare_expr_oo ";
  }
}
