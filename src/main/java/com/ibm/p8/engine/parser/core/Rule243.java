/*
 * Grammar rule 243 reduces T_DOUBLE_CAST followed by pw_postconversion_expr_oo to
 * pw_preconversion_expr. It has the same two-symbol shape as rule 242, with a different leading
 * token.
 */
package com.ibm.p8.engine.parser.core;

class Rule243 extends Rule {

  @Override
  public int getNumber() {
    return 243;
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
      return "T_DOUBLE_CAST";
    case 1:
      return "pw_postconversion_expr_oo";
    default:
      // Indexes other than 0 and 1 throw here, which keeps getRhs in step with getSize.
      throw new ArrayIndexOutOfBoundsException(i + " not between 0 and 1");
    }

  }

  @Override
  public String toString() {
    return "Rule 243: pw_preconversion_expr ::= T_DOUBLE_CAST pw_postconversion_expr_oo ";
  }
}
