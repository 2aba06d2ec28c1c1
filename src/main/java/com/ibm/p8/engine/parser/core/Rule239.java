/*
 * Grammar rule 239 reduces T_TILDE followed by pw_postconversion_expr_oo to pw_preconversion_expr.
 * getSize reports 2, and getRhs answers positions 0 and 1.
 */
package com.ibm.p8.engine.parser.core;

class Rule239 extends Rule {

  @Override
  public int getNumber() {
    return 239;
  }

  @Override
  public String getLhs() {
    return "pw_preconversion_expr";
  }

  @Override
  public int getSize() {
    return 2;
  }

  @Override
  public String getRhs(int i) {
    switch (i) {
    case 0:
      return "T_TILDE";
    case 1:
      return "pw_postconversion_expr_oo";
    default:
      // Any index outside 0 and 1, such as 2, throws instead of returning a symbol.
      throw new ArrayIndexOutOfBoundsException(i + " not between 0 and 1");
    }

  }

  @Override
  public String toString() {
    return "Rule 239: pw_preconversion_expr ::= T_TILDE pw_postconversion_expr_oo ";
  }
}
