/*
 * Describes production 377, where a non_empty_array_pair is a lone expr with no T_DOUBLE_ARROW,
 * unlike the three-symbol form in production 376.
 */
package com.ibm.p8.engine.parser.core;

class Rule377 extends Rule {
  @Override
  public int getNumber() {
    return 377;
  }

  @Override
  public String getLhs() {
    return "non_empty_array_pair";
  }

  @Override
  public int getSize() {
    return 1;
  }

  @Override
  public String getRhs(int num) {
    switch (num) {
    case 0:
      return "expr";
    default:
      // Only index 0 is valid, and the message names 0 as both bounds.
      throw new ArrayIndexOutOfBoundsException(num + " not between 0 and " + 0);
    }
  }

  @Override
  public String toString() {
    return "Rule 377: non_empty_array_pair ::= expr "; //$NON-NLS-1$
  }

}
