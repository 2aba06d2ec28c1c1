/*
 * Grammar rule 250 reduces T_AT_MARK followed by pw_postconversion_expr_oo to
 * pw_preconversion_expr. getSize reports 2, and getRhs answers positions 0 and 1.
 */
package com.ibm.p8.engine.parser.core;

class Rule250 extends Rule {

  @Override
  public int getNumber() {
    return 250;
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
      return "T_AT_MARK";
    case 1:
      return "pw_postconversion_expr_oo";
    default:
      // Indexes other than 0 and 1 throw here, which keeps getRhs in step with getSize.
      throw new ArrayIndexOutOfBoundsException(i + " not between 0 and 1");
    }

  }

  @Override
  public String toString() {
    return "Rule 250: pw_preconversion_expr ::= T_AT_MARK pw_postconversion_expr_oo ";
  }
}
