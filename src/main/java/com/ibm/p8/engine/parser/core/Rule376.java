/*
 * Describes production 376: a non_empty_array_pair made of expr, T_DOUBLE_ARROW and expr, in that
 * order, with getRhs returning each symbol by position.
 */
package com.ibm.p8.engine.parser.core;

class Rule376 extends Rule {
  @Override
  public int getNumber() {
    return 376;
  }

  @Override
  public String getLhs() {
    return "non_empty_array_pair";
  }

  @Override
  public int getSize() {
    return 3;
  }

  @Override
  public String getRhs(int num) {
    // Positions 0 and 2 both yield expr, so the two expressions are told apart only by index; for
    // example, getRhs(2) is the one after the arrow.
    switch (num) {
    case 0:
      return "expr";
    case 1:
      return "T_DOUBLE_ARROW";
    case 2:
      return "expr";
    default:
      throw new ArrayIndexOutOfBoundsException(num + " not between 0 and " + 2);
    }
  }

  @Override
  public String toString() {
    return "Rule 376: non_empty_array_pair ::= expr T_DOUBLE_ARROW expr "; //$NON-NLS-1$
  }

}
