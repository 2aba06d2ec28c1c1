/*
 * Grammar rule 234 reduces the two symbols T_PLUS and pw_instanceof_oo to pw_unary_plus_expr.
 * getSize reports 2, and getRhs answers positions 0 and 1.
 */
package com.ibm.p8.engine.parser.core;

class Rule234 extends Rule {

  @Override
  public int getNumber() {
    return 234;
  }

  @Override
  public String getLhs() {
    return "pw_unary_plus_expr";
  }

  @Override
  public int getSize() {
    return 2;
  }

  @Override
  public String getRhs(int i) {
    switch (i) {
    case 0:
      return "T_PLUS";
    case 1:
      return "pw_instanceof_oo";
    default:
      // With only two right-side symbols, any index from 2 up, or below 0, throws here.
      throw new ArrayIndexOutOfBoundsException(i + " not between 0 and 1");
    }

  }

  @Override
  public String toString() {
    return "Rule 234: pw_unary_plus_expr ::= T_PLUS pw_instanceof_oo ";
  }
}
