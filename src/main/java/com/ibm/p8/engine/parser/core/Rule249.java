/*
 * Grammar rule 249 reduces T_FLOAT_CAST followed by pw_postconversion_expr_oo to
 * pw_preconversion_expr. It has the same shape as rules 242 to 248, with its own leading token.
 */
package com.ibm.p8.engine.parser.core;

class Rule249 extends Rule {

  @Override
  public int getNumber() {
    return 249;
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
      return "T_FLOAT_CAST";
    case 1:
      return "pw_postconversion_expr_oo";
    default:
      // Indexes outside 0 and 1, such as 2 or -1, throw instead of returning a symbol.
      throw new ArrayIndexOutOfBoundsException(i + " not between 0 and 1");
    }

  }

  @Override
  public String toString() {
    return "Rule 249: pw_preconversion_expr ::= T_FLOAT_CAST pw_postconversion_expr_oo ";
  }
}
