/*
 * Supplies grammar rule 220, a one-symbol production from pw_productive_expr_oo to
 * pw_additive_expr_oo. getSize is 1, so getRhs accepts only index 0 and throws for anything else,
 * and toString prints the production with its number.
 */
package com.ibm.p8.engine.parser.core;

/**
 * This is the base case for pw_additive_expr_oo. Rules 221 to 226 extend it with T_PLUS, T_MINUS
 * and T_PERIOD.
 */
class Rule220 extends Rule {

  @Override
  public int getNumber() {
    return 220;
  }

  @Override
  public String getLhs() {
    return "pw_additive_expr_oo";
  }

  @Override
  public int getSize() {
    return 1;
  }

  @Override
  public String getRhs(int i) {
    switch (i) {
    case 0:
      return "pw_productive_expr_oo";
    default:
      throw new ArrayIndexOutOfBoundsException(i + " not between 0 and 0");
    }

  }

  @Override
  public String toString() {
    return "Rule 220: pw_additive_expr_oo ::= pw_productive_expr_oo ";
  }
}
