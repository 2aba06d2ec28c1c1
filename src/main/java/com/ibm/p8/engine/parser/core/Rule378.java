/*
 * Describes production 378, a four-symbol non_empty_array_pair_ref made of expr, T_DOUBLE_ARROW,
 * T_AMPERSAND and variable.
 */
package com.ibm.p8.engine.parser.core;

class Rule378 extends Rule {
  @Override
  public int getNumber() {
    return 378;
  }

  @Override
  public String getLhs() {
    return "non_empty_array_pair_ref";
  }

  @Override
  public int getSize() {
    return 4;
  }

  @Override
  public String getRhs(int num) {
    // T_AMPERSAND sits at index 2, directly before variable at 3, and getSize returns 4 to match
    // these cases; indexes outside 0..3 throw.
    switch (num) {
    case 0:
      return "expr";
    case 1:
      return "T_DOUBLE_ARROW";
    case 2:
      return "T_AMPERSAND";
    case 3:
      return "variable";
    default:
      throw new ArrayIndexOutOfBoundsException(num + " not between 0 and " + 3);
    }
  }

  @Override
  public String toString() {
    return "Rule 378: non_empty_array_pair_ref ::= expr T_DOUBLE_ARROW T_AMPERSAND variable "; //$NON-NLS-1$
  }

}
