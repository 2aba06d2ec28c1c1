/*
 * Grammar rule 236 reduces T_EXCLAMATION then pw_instanceof_oo to pw_not. getSize reports 2, and
 * getRhs returns the token at 0 and the operand at 1.
 */
package com.ibm.p8.engine.parser.core;

class Rule236 extends Rule {

  @Override
  public int getNumber() {
    return 236;
  }

  @Override
  public String getLhs() {
    return "pw_not";
  }

  @Override
  public int getSize() {
    return 2;
  }

  @Override
  public String getRhs(int i) {
    switch (i) {
    case 0:
      return "T_EXCLAMATION";
    case 1:
      return "pw_instanceof_oo";
    default:
      // Indexes other than 0 and 1 throw here, which keeps getRhs consistent with the size of 2.
      throw new ArrayIndexOutOfBoundsException(i + " not between 0 and 1");
    }

  }

  @Override
  public String toString() {
    return "Rule 236: pw_not ::= T_EXCLAMATION pw_instanceof_oo ";
  }
}
