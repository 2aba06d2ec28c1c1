/*
 * Describes production 395, the base case of isset_variables, which consists of one variable.
 */
package com.ibm.p8.engine.parser.core;

class Rule395 extends Rule {
  @Override
  public int getNumber() {
    return 395;
  }

  @Override
  public String getLhs() {
    return "isset_variables";
  }

  @Override
  public int getSize() {
    return 1;
  }

  @Override
  public String getRhs(int num) {
    // Production 396 takes this result as its left operand at index 0 when adding further
    // comma-separated variables; only index 0 is valid here.
    switch (num) {
    case 0:
      return "variable";
    default:
      throw new ArrayIndexOutOfBoundsException(num + " not between 0 and " + 0);
    }
  }

  @Override
  public String toString() {
    return "Rule 395: isset_variables ::= variable "; //$NON-NLS-1$
  }

}
