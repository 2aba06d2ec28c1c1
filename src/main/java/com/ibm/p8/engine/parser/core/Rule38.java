/*
 * Describes production 38, an unticked_statement made of T_THROW, expr and T_SEMICOLON.
 */
package com.ibm.p8.engine.parser.core;

class Rule38 extends Rule {
  @Override
  public int getNumber() {
    return 38;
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
  public String getRhs(int num) {
    // getSize returns 3, matching cases 0 to 2, with the expr at index 1 between the keyword and
    // the terminating semicolon; any other index throws.
    switch (num) {
    case 0:
      return "T_THROW";
    case 1:
      return "expr";
    case 2:
      return "T_SEMICOLON";
    default:
      throw new ArrayIndexOutOfBoundsException(num + " not between 0 and " + 2);
    }
  }

  @Override
  public String toString() {
    return "Rule 38: unticked_statement ::= T_THROW expr T_SEMICOLON "; //$NON-NLS-1$
  }

}
