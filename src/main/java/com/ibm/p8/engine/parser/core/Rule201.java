/*
 * A single-symbol production that lets a pw_equal_expr_oo stand as a pw_boolean_bitwise_and_oo
 * with no operator.
 */
package com.ibm.p8.engine.parser.core;

/**
 * This is the base case for pw_boolean_bitwise_and_oo. Rules 202 and 203 extend it with
 * T_AMPERSAND.
 */
class Rule201 extends Rule {

  @Override
  public int getNumber() {
    return 201;
  }

  @Override
  public String getLhs() {
    return "pw_boolean_bitwise_and_oo";
  }

  @Override
  public int getSize() {
    // One right-hand symbol, so getRhs accepts only index 0.
    return 1;
  }

  @Override
  public String getRhs(int i) {
    switch (i) {
    case 0:
      return "pw_equal_expr_oo";
    default:
      // Any index other than 0 throws an ArrayIndexOutOfBoundsException.
      throw new ArrayIndexOutOfBoundsException(i + " not between 0 and 0");
    }

  }

  @Override
  public String toString() {
    return "Rule 201: pw_boolean_bitwise_and_oo ::= pw_equal_expr_oo ";
  }
}
