/*
 * Describes production 396, a left-recursive rule that adds T_COMMA and another variable to an
 * existing isset_variables.
 */
package com.ibm.p8.engine.parser.core;

class Rule396 extends Rule {
  @Override
  public int getNumber() {
    return 396;
  }

  @Override
  public String getLhs() {
    return "isset_variables";
  }

  @Override
  public int getSize() {
    return 3;
  }

  @Override
  public String getRhs(int num) {
    // For the variables a, b and c, the list grows as (a), then (a, b), then (a, b, c), each step
    // after the first using this rule with the previous list at index 0.
    switch (num) {
    case 0:
      return "isset_variables";
    case 1:
      return "T_COMMA";
    case 2:
      return "variable";
    default:
      throw new ArrayIndexOutOfBoundsException(num + " not between 0 and " + 2);
    }
  }

  @Override
  public String toString() {
    return "Rule 396: isset_variables ::= isset_variables T_COMMA variable "; //$NON-NLS-1$
  }

}
