/*
 * Grammar rule 235 reduces T_MINUS followed by pw_instanceof_oo to pw_unary_minus_expr. It is a
 * two-symbol production, so getSize reports 2.
 */
package com.ibm.p8.engine.parser.core;

class Rule235 extends Rule {

  @Override
  public int getNumber() {
    return 235;
  }

  @Override
  public String getLhs() {
    return "pw_unary_minus_expr";
  }

  @Override
  public int getSize() {
    return 2;
  }

  @Override
  public String getRhs(int i) {
    switch (i) {
    case 0:
      return "T_MINUS";
    case 1:
      return "pw_instanceof_oo";
    default:
      // Only indexes 0 and 1 are valid; for example, 2 throws with "2 not between 0 and 1".
      throw new ArrayIndexOutOfBoundsException(i + " not between 0 and 1");
    }

  }

  @Override
  public String toString() {
    return "Rule 235: pw_unary_minus_expr ::= T_MINUS pw_instanceof_oo ";
  }
}
