/*
 * Describes grammar rule 218 as constant data: pw_shift_expr_oo ::= pw_shift_expr_oo T_SR
 * pw_additive_expr_oo. getSize reports 3, getRhs returns the symbol at positions 0 to 2 and throws
 * an index exception otherwise, and toString repeats the production with its number.
 */
package com.ibm.p8.engine.parser.core;

/**
 * Left-recursive on pw_shift_expr_oo, so {@code a >> b >> c} groups as {@code (a >> b) >> c}.
 */
class Rule218 extends Rule {

  @Override
  public int getNumber() {
    return 218;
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
      return "pw_shift_expr_oo";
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
    return "Rule 218: pw_shift_expr_oo ::= pw_shift_expr_oo T_SR pw_additive_expr_oo ";
  }
}
