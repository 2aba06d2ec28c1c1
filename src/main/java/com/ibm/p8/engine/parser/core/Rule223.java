/*
 * Encodes grammar rule 223, pw_additive_expr_oo ::= pw_additive_expr_oo T_MINUS
 * pw_productive_expr_oo, as constants. getNumber, getLhs and getSize return fixed values, and
 * getRhs maps positions 0 to 2 to the three symbols and throws for any other index.
 */
package com.ibm.p8.engine.parser.core;

/**
 * Left-recursive on pw_additive_expr_oo, so a - b - c groups as (a - b) - c.
 */
class Rule223 extends Rule {

  @Override
  public int getNumber() {
    return 223;
  }

  @Override
  public String getLhs() {
    return "pw_additive_expr_oo";
  }

  @Override
  public int getSize() {
    return 3;
  }

  @Override
  public String getRhs(int i) {
    switch (i) {
    case 0:
      return "pw_additive_expr_oo";
    case 1:
      return "T_MINUS";
    case 2:
      return "pw_productive_expr_oo";
    default:
      throw new ArrayIndexOutOfBoundsException(i + " not between 0 and 2");
    }

  }

  @Override
  public String toString() {
    return "Rule 223: pw_additive_expr_oo ::= pw_additive_expr_oo T_MINUS pw_productive_expr_oo ";
  }
}
