/*
 * Grammar rule 252 reduces variable followed by T_INC to pw_postconversion_expr_oo. The token
 * comes after the variable here, while in rule 240 it comes before.
 */
package com.ibm.p8.engine.parser.core;

class Rule252 extends Rule {

  @Override
  public int getNumber() {
    return 252;
  }

  @Override
  public String getLhs() {
    return "pw_postconversion_expr_oo";
  }

  @Override
  public int getSize() {
    return 2;
  }

  @Override
  public String getRhs(int i) {
    switch (i) {
    case 0:
      return "variable";
    case 1:
      return "T_INC";
    default:
      // Indexes outside 0 and 1 throw here, consistent with the size of 2.
      throw new ArrayIndexOutOfBoundsException(i + " not between 0 and 1");
    }

  }

  @Override
  public String toString() {
    return "Rule 252: pw_postconversion_expr_oo ::= variable T_INC ";
  }
}
