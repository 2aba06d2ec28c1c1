/*
 * Grammar rule 23 reduces T_CONTINUE, expr and T_SEMICOLON to unticked_statement. getSize reports
 * 3, and getRhs answers positions 0 to 2 in that order.
 */
package com.ibm.p8.engine.parser.core;

class Rule23 extends Rule {

  @Override
  public int getNumber() {
    return 23;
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
      return "T_CONTINUE";
    case 1:
      return "expr";
    case 2:
      return "T_SEMICOLON";
    default:
      // Any index outside 0 to 2, such as 3, throws here instead of returning a symbol.
      throw new ArrayIndexOutOfBoundsException(i + " not between 0 and 2");
    }

  }

  @Override
  public String toString() {
    return "Rule 23: unticked_statement ::= T_CONTINUE expr T_SEMICOLON ";
  }
}
