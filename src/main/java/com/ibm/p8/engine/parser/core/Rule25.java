/*
 * Grammar rule 25 reduces T_RETURN, pw_logical_expr_oo and T_SEMICOLON to unticked_statement. It
 * differs from rule 24 by the expression in the middle, which raises the size from 2 to 3.
 */
package com.ibm.p8.engine.parser.core;

class Rule25 extends Rule {

  @Override
  public int getNumber() {
    return 25;
  }

  @Override
  public String getLhs() {
    return "unticked_statement";
  }

  @Override
  public int getSize() {
    return 3;
  }

  @Override
  public String getRhs(int i) {
    switch (i) {
    case 0:
      return "T_RETURN";
    case 1:
      return "pw_logical_expr_oo";
    case 2:
      return "T_SEMICOLON";
    default:
      // Any index outside 0 to 2 throws here, matching the three cases above.
      throw new ArrayIndexOutOfBoundsException(i + " not between 0 and 2");
    }

  }

  @Override
  public String toString() {
    return "Rule 25: unticked_statement ::= T_RETURN pw_logical_expr_oo T_SEMICOLON ";
  }
}
