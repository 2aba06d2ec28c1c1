/*
 * Grammar rule 231 reduces variable, T_SLASH and pw_instanceof_oo to pw_productive_expr_oo. It
 * mirrors rule 230, but starts from variable rather than the left side itself.
 */
package com.ibm.p8.engine.parser.core;

class Rule231 extends Rule {

  @Override
  public int getNumber() {
    return 231;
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
      return "T_SLASH";
    case 2:
      return "pw_instanceof_oo";
    default:
      // Only positions 0 to 2 exist; any other index, for example -1, throws here.
      throw new ArrayIndexOutOfBoundsException(i + " not between 0 and 2");
    }

  }

  @Override
  public String toString() {
    return "Rule 231: pw_productive_expr_oo ::= variable T_SLASH pw_instanceof_oo ";
  }
}
