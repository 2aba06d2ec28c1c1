/*
 * Grammar rule 242 reduces T_INT_CAST followed by pw_postconversion_expr_oo to
 * pw_preconversion_expr. The operand is at position 1 and the token at 0, so getSize reports 2.
 */
package com.ibm.p8.engine.parser.core;

class Rule242 extends Rule {

  @Override
  public int getNumber() {
    return 242;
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
      return "T_INT_CAST";
    case 1:
      return "pw_postconversion_expr_oo";
    default:
      // Only indexes 0 and 1 are answered; anything else throws with "not between 0 and 1".
      throw new ArrayIndexOutOfBoundsException(i + " not between 0 and 1");
    }

  }

  @Override
  public String toString() {
    return "Rule 242: pw_preconversion_expr ::= T_INT_CAST pw_postconversion_expr_oo ";
  }
}
