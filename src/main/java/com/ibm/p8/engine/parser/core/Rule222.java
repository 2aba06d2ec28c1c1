/*
 * Encodes grammar rule 222 as constants: a pw_additive_expr_oo made from variable, T_PLUS and
 * pw_productive_expr_oo. getRhs returns these for indexes 0 to 2 and throws otherwise, and
 * toString prints the same production.
 */
package com.ibm.p8.engine.parser.core;

/**
 * Variant of rule 221 whose left operand is a variable.
 */
class Rule222 extends Rule {

  @Override
  public int getNumber() {
    return 222;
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
      return "variable";
    case 1:
      return "T_PLUS";
    case 2:
      return "pw_productive_expr_oo";
    default:
      throw new ArrayIndexOutOfBoundsException(i + " not between 0 and 2");
    }

  }

  @Override
  public String toString() {
    return "Rule 222: pw_additive_expr_oo ::= variable T_PLUS pw_productive_expr_oo ";
  }
}
