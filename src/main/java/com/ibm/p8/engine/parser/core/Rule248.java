/*
 * Grammar rule 248 reduces T_UNSET_CAST followed by pw_postconversion_expr_oo to
 * pw_preconversion_expr. It is a two-symbol production, so getSize reports 2.
 */
package com.ibm.p8.engine.parser.core;

class Rule248 extends Rule {

  @Override
  public int getNumber() {
    return 248;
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
      return "T_UNSET_CAST";
    case 1:
      return "pw_postconversion_expr_oo";
    default:
      // Only indexes 0 and 1 are answered; every other value throws here.
      throw new ArrayIndexOutOfBoundsException(i + " not between 0 and 1");
    }

  }

  @Override
  public String toString() {
    return "Rule 248: pw_preconversion_expr ::= T_UNSET_CAST pw_postconversion_expr_oo ";
  }
}
