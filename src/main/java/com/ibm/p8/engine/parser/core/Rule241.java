/*
 * Grammar rule 241 reduces T_DEC placed before variable to pw_preconversion_expr. It pairs with
 * rule 253, where T_DEC follows variable instead.
 */
package com.ibm.p8.engine.parser.core;

class Rule241 extends Rule {

  @Override
  public int getNumber() {
    return 241;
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
      return "T_DEC";
    case 1:
      return "variable";
    default:
      // Any index outside 0 and 1, for example -1, throws here.
      throw new ArrayIndexOutOfBoundsException(i + " not between 0 and 1");
    }

  }

  @Override
  public String toString() {
    return "Rule 241: pw_preconversion_expr ::= T_DEC variable ";
  }
}
