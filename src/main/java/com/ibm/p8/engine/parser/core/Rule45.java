/*
 * Describes production 45, a left-recursive unset_variables rule that adds T_COMMA and an
 * unset_variable to the existing list.
 */
package com.ibm.p8.engine.parser.core;

class Rule45 extends Rule {
  @Override
  public int getNumber() {
    return 45;
  }

  @Override
  public String getLhs() {
    return "unset_variables";
  }

  @Override
  public int getSize() {
    return 3;
  }

  @Override
  public String getRhs(int num) {
    // For three items, the list reduces through production 44 once and this rule twice, which
    // preserves their order; indexes outside 0..2 throw.
    switch (num) {
    case 0:
      return "unset_variables";
    case 1:
      return "T_COMMA";
    case 2:
      return "unset_variable";
    default:
      throw new ArrayIndexOutOfBoundsException(num + " not between 0 and " + 2);
    }
  }

  @Override
  public String toString() {
    return "Rule 45: unset_variables ::= unset_variables T_COMMA unset_variable "; //$NON-NLS-1$
  }

}
