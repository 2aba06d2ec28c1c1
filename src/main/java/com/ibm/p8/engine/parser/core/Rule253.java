/*
 * Grammar rule 253 reduces variable followed by T_DEC to pw_postconversion_expr_oo. It mirrors
 * rule 241, which puts T_DEC before the variable.
 */
package com.ibm.p8.engine.parser.core;

class Rule253 extends Rule {

  @Override
  public int getNumber() {
    return 253;
  }

  @Override
  public String getLhs() {
    return "pw_postconversion_expr_oo";
  }

  @Override
  public int getSize() {
    return 2;
  }

  @Override
  public String getRhs(int i) {
    switch (i) {
    case 0:
      return "variable";
    case 1:
      return "T_DEC";
    default:
      // Only positions 0 and 1 exist; for example, index 2 throws here.
      throw new ArrayIndexOutOfBoundsException(i + " not between 0 and 1");
    }

  }

  @Override
  public String toString() {
    return "Rule 253: pw_postconversion_expr_oo ::= variable T_DEC ";
  }
}
