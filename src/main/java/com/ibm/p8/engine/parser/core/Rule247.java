/*
 * Grammar rule 247 reduces T_BOOL_CAST followed by pw_postconversion_expr_oo to
 * pw_preconversion_expr. The token sits at position 0, the operand at position 1.
 */
package com.ibm.p8.engine.parser.core;

class Rule247 extends Rule {

  @Override
  public int getNumber() {
    return 247;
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
      return "T_BOOL_CAST";
    case 1:
      return "pw_postconversion_expr_oo";
    default:
      // Any index outside 0 and 1 throws here, consistent with the size of 2.
      throw new ArrayIndexOutOfBoundsException(i + " not between 0 and 1");
    }

  }

  @Override
  public String toString() {
    return "Rule 247: pw_preconversion_expr ::= T_BOOL_CAST pw_postconversion_expr_oo ";
  }
}
