/*
 * Supplies grammar rule 22, the two-symbol statement T_CONTINUE T_SEMICOLON under
 * unticked_statement. getSize returns 2, which matches the only indexes getRhs accepts, 0 and 1.
 * Other indexes throw an index exception, and toString prints the production.
 */
package com.ibm.p8.engine.parser.core;

/**
 * A continue statement without an expression, which continues the innermost loop.
 */
class Rule22 extends Rule {

  @Override
  public int getNumber() {
    return 22;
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
      return "T_CONTINUE";
    case 1:
      return "T_SEMICOLON";
    default:
      throw new ArrayIndexOutOfBoundsException(i + " not between 0 and 1");
    }

  }

  @Override
  public String toString() {
    return "Rule 22: unticked_statement ::= T_CONTINUE T_SEMICOLON ";
  }
}
