/*
 * Grammar rule 240 reduces T_INC placed before variable to pw_preconversion_expr. Rule 252 has the
 * same two symbols in the opposite order.
 */
package com.ibm.p8.engine.parser.core;

class Rule240 extends Rule {

  @Override
  public int getNumber() {
    return 240;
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
      return "T_INC";
    case 1:
      return "variable";
    default:
      // Indexes other than 0 and 1 throw here, consistent with the size of 2.
      throw new ArrayIndexOutOfBoundsException(i + " not between 0 and 1");
    }

  }

  @Override
  public String toString() {
    return "Rule 240: pw_preconversion_expr ::= T_INC variable ";
  }
}
