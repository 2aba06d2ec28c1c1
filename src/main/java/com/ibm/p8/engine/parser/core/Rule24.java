/*
 * Grammar rule 24 reduces the two tokens T_RETURN and T_SEMICOLON to unticked_statement. Rule 25
 * is the form that has an expression between them.
 */
package com.ibm.p8.engine.parser.core;

class Rule24 extends Rule {

  @Override
  public int getNumber() {
    return 24;
  }

  @Override
  public String getLhs() {
    return "unticked_statement";
  }

  @Override
  public int getSize() {
    return 2;
  }

  @Override
  public String getRhs(int i) {
    switch (i) {
    case 0:
      return "T_RETURN";
    case 1:
      return "T_SEMICOLON";
    default:
      // Only positions 0 and 1 exist; other indexes throw with a message naming them.
      throw new ArrayIndexOutOfBoundsException(i + " not between 0 and 1");
    }

  }

  @Override
  public String toString() {
    return "Rule 24: unticked_statement ::= T_RETURN T_SEMICOLON ";
  }
}
