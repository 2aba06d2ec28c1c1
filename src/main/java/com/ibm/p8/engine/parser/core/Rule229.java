/*
 * Grammar rule 229 reduces variable, T_ASTERISK and pw_instanceof_oo to pw_productive_expr_oo. It
 * has the shape of rule 228, but it starts from variable rather than recursing on its own left
 * side.
 */
package com.ibm.p8.engine.parser.core;

class Rule229 extends Rule {

  @Override
  public int getNumber() {
    return 229;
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
      return "T_ASTERISK";
    case 2:
      return "pw_instanceof_oo";
    default:
      // Indexes other than 0, 1 or 2 end here, which keeps getRhs in step with the size of 3.
      throw new ArrayIndexOutOfBoundsException(i + " not between 0 and 2");
    }

  }

  @Override
  public String toString() {
    return "Rule 229: pw_productive_expr_oo ::= variable T_ASTERISK pw_instanceof_oo ";
  }
}
