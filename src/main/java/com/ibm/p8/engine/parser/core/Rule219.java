/*
 * Supplies grammar rule 219 as fixed data: a pw_shift_expr_oo made of variable, T_SR and
 * pw_additive_expr_oo. The size of 3 bounds the indexes getRhs accepts, so any index outside 0 to
 * 2 throws, and toString prints the production.
 */
package com.ibm.p8.engine.parser.core;

/**
 * Variant of rule 218 whose left operand is a variable.
 */
class Rule219 extends Rule {

  @Override
  public int getNumber() {
    return 219;
  }

  @Override
  public String getLhs() {
    return "pw_shift_expr_oo";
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
      return "T_SR";
    case 2:
      return "pw_additive_expr_oo";
    default:
      throw new ArrayIndexOutOfBoundsException(i + " not between 0 and 2");
    }

  }

  @Override
  public String toString() {
    return "Rule 219: pw_shift_expr_oo ::= variable T_SR pw_additive_expr_oo ";
  }
}
