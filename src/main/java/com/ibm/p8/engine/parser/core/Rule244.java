/*
 * Grammar rule 244 reduces T_STRING_CAST followed by pw_postconversion_expr_oo to
 * pw_preconversion_expr. getSize reports 2, and getRhs returns the token at 0 and the operand at
 * 1.
 */
package com.ibm.p8.engine.parser.core;

class Rule244 extends Rule {

  @Override
  public int getNumber() {
    return 244;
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
      return "T_STRING_CAST";
    case 1:
      return "pw_postconversion_expr_oo";
    default:
      // Any index outside 0 and 1, such as 2, throws rather than returning a symbol.
      throw new ArrayIndexOutOfBoundsException(i + " not between 0 and 1");
    }

  }

  @Override
  public String toString() {
    return "Rule 244: pw_preconversion_expr ::= T_STRING_CAST pw_postconversion_expr_oo ";
  }
}
