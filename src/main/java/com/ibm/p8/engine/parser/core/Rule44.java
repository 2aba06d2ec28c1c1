/*
 * Describes production 44, the base case of unset_variables, which consists of a single
 * unset_variable.
 */
package com.ibm.p8.engine.parser.core;

class Rule44 extends Rule {
  @Override
  public int getNumber() {
    return 44;
  }

  @Override
  public String getLhs() {
    return "unset_variables";
  }

  @Override
  public int getSize() {
    return 1;
  }

  @Override
  public String getRhs(int num) {
    // Production 45 extends this result at its index 0; indexes other than 0 throw.
    switch (num) {
    case 0:
      return "unset_variable";
    default:
      throw new ArrayIndexOutOfBoundsException(num + " not between 0 and " + 0);
    }
  }

  @Override
  public String toString() {
    return "Rule 44: unset_variables ::= unset_variable "; //$NON-NLS-1$
  }

}
