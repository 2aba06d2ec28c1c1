/*
 * Grammar rule 254 is a unit production. It rewrites pw_allocation_expr_oo as pw_functions_oo, so
 * getSize reports 1 and getRhs answers only index 0.
 */
package com.ibm.p8.engine.parser.core;

class Rule254 extends Rule {

  @Override
  public int getNumber() {
    return 254;
  }

  @Override
  public String getLhs() {
    return "pw_functions_oo";
  }

  @Override
  public int getSize() {
    return 1;
  }

  @Override
  public String getRhs(int i) {
    switch (i) {
    case 0:
      return "pw_allocation_expr_oo";
    default:
      // Any index other than 0 throws here.
      throw new ArrayIndexOutOfBoundsException(i + " not between 0 and 0");
    }

  }

  @Override
  public String toString() {
    return "Rule 254: pw_functions_oo ::= pw_allocation_expr_oo ";
  }
}
