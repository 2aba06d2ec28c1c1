/*
 * Grammar rule 251 is a unit production. It rewrites pw_functions_oo as pw_postconversion_expr_oo,
 * so getSize reports 1.
 */
package com.ibm.p8.engine.parser.core;

class Rule251 extends Rule {

  @Override
  public int getNumber() {
    return 251;
  }

  @Override
  public String getLhs() {
    return "pw_postconversion_expr_oo";
  }

  @Override
  public int getSize() {
    return 1;
  }

  @Override
  public String getRhs(int i) {
    switch (i) {
    case 0:
      return "pw_functions_oo";
    default:
      // Only index 0 is valid; any other index throws with "not between 0 and 0".
      throw new ArrayIndexOutOfBoundsException(i + " not between 0 and 0");
    }

  }

  @Override
  public String toString() {
    return "Rule 251: pw_postconversion_expr_oo ::= pw_functions_oo ";
  }
}
