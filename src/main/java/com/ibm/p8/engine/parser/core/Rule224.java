/*
 * Encodes grammar rule 224 as constants: a pw_additive_expr_oo made from variable, T_MINUS and
 * pw_productive_expr_oo. getRhs returns these for indexes 0 to 2 and throws otherwise, and
 * toString prints the same production.
 */
package com.ibm.p8.engine.parser.core;

/**
 * Variant of rule 223 whose left operand is a variable.
 */
class Rule224 extends Rule {

  @Override
  public int getNumber() {
    return 224;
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
      return "T_MINUS";
    case 2:
      return "pw_productive_expr_oo";
    default:
      throw new ArrayIndexOutOfBoundsException(i + " not between 0 and 2");
    }

  }

  @Override
  public String toString() {
    return "Rule 224: pw_additive_expr_oo ::= variable T_MINUS pw_productive_expr_oo ";
  }
}
