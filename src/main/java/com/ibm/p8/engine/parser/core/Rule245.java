/*
 * Grammar rule 245 reduces T_ARRAY_CAST followed by pw_postconversion_expr_oo to
 * pw_preconversion_expr. It is one of the two-symbol cast-token productions sharing this left
 * side.
 */
package com.ibm.p8.engine.parser.core;

class Rule245 extends Rule {

  @Override
  public int getNumber() {
    return 245;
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
      return "T_ARRAY_CAST";
    case 1:
      return "pw_postconversion_expr_oo";
    default:
      // Only positions 0 and 1 are valid; other indexes throw with a message naming them.
      throw new ArrayIndexOutOfBoundsException(i + " not between 0 and 1");
    }

  }

  @Override
  public String toString() {
    return "Rule 245: pw_preconversion_expr ::= T_ARRAY_CAST pw_postconversion_expr_oo ";
  }
}
