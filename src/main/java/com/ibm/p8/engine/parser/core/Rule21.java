/*
 * Production table entry for an unticked_statement built from T_BREAK, an expression and a
 * semicolon.
 */
package com.ibm.p8.engine.parser.core;

/**
 * A break statement that takes an expression giving the number of levels to leave.
 */
class Rule21 extends Rule {

  @Override
  public int getNumber() {
    return 21;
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
      return "T_BREAK";
    case 1:
      // Any expr fits here; the grammar does not limit the level count to a literal.
      return "expr";
    case 2:
      return "T_SEMICOLON";
    default:
      // Indices outside 0 to 2 throw.
      throw new ArrayIndexOutOfBoundsException(i + " not between 0 and 2");
    }

  }

  @Override
  public String toString() {
    return "Rule 21: unticked_statement ::= T_BREAK expr T_SEMICOLON ";
  }
}
