/*
 * Supplies grammar rule 227, a one-symbol production turning pw_instanceof_oo into
 * pw_productive_expr_oo. Only index 0 is valid for getRhs, matching getSize's 1. Other indexes
 * throw, and toString prints the production.
 */
package com.ibm.p8.engine.parser.core;

/**
 * This is the base case for pw_productive_expr_oo. Rules 228 to 233 extend it with T_ASTERISK,
 * T_SLASH and T_PERCENT.
 */
class Rule227 extends Rule {

  @Override
  public int getNumber() {
    return 227;
  }

  @Override
  public String getLhs() {
    return "pw_productive_expr_oo";
  }

  @Override
  public int getSize() {
    return 1;
  }

  @Override
  public String getRhs(int i) {
    switch (i) {
    case 0:
      return "pw_instanceof_oo";
    default:
      throw new ArrayIndexOutOfBoundsException(i + " not between 0 and 0");
    }

  }

  @Override
  public String toString() {
    return "Rule 227: pw_productive_expr_oo ::= pw_instanceof_oo ";
  }
}
