/*
 * Describes production 379, a non_empty_array_pair_ref made of T_AMPERSAND followed by variable,
 * without the leading expr and T_DOUBLE_ARROW of production 378.
 */
package com.ibm.p8.engine.parser.core;

class Rule379 extends Rule {
  @Override
  public int getNumber() {
    return 379;
  }

  @Override
  public String getLhs() {
    return "non_empty_array_pair_ref";
  }

  @Override
  public int getSize() {
    return 2;
  }

  @Override
  public String getRhs(int num) {
    // Index 0 is T_AMPERSAND and index 1 is variable; other indexes throw.
    switch (num) {
    case 0:
      return "T_AMPERSAND";
    case 1:
      return "variable";
    default:
      throw new ArrayIndexOutOfBoundsException(num + " not between 0 and " + 1);
    }
  }

  @Override
  public String toString() {
    return "Rule 379: non_empty_array_pair_ref ::= T_AMPERSAND variable "; //$NON-NLS-1$
  }

}
