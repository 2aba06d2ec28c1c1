/*
 * Grammar rule 233 reduces variable, T_PERCENT and pw_instanceof_oo to pw_productive_expr_oo. It
 * has rule 232's shape with variable in place of the recursive symbol.
 */
package com.ibm.p8.engine.parser.core;

class Rule233 extends Rule {

  @Override
  public int getNumber() {
    return 233;
  }

  @Override
  public String getLhs() {
    return "pw_productive_expr_oo";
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
      return "T_PERCENT";
    case 2:
      return "pw_instanceof_oo";
    default:
      // Any index other than 0, 1 or 2 throws here, so loop only below getSize.
      throw new ArrayIndexOutOfBoundsException(i + " not between 0 and 2");
    }

  }

  @Override
  public String toString() {
    return "Rule 233: pw_productive_expr_oo ::= variable T_PERCENT pw_instanceof_oo ";
  }
}
