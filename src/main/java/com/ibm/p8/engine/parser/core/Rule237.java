/*
 * Grammar rule 237 is a unit production. It rewrites pw_postconversion_expr_oo as
 * pw_instanceof_oo, so getSize reports 1.
 */
package com.ibm.p8.engine.parser.core;

class Rule237 extends Rule {

  @Override
  public int getNumber() {
    return 237;
  }

  @Override
  public String getLhs() {
    return "pw_instanceof_oo";
  }

  @Override
  public int getSize() {
    return 1;
  }

  @Override
  public String getRhs(int i) {
    switch (i) {
    case 0:
      return "pw_postconversion_expr_oo";
    default:
      // Only index 0 is valid, so every other index throws; the message reads "not between 0 and
      // 0".
      throw new ArrayIndexOutOfBoundsException(i + " not between 0 and 0");
    }

  }

  @Override
  public String toString() {
    return "Rule 237: pw_instanceof_oo ::= pw_postconversion_expr_oo ";
  }
}
