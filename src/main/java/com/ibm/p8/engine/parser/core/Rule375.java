/*
 * Describes production 375, which lets a non_empty_array_pair be a single
 * non_empty_array_pair_ref; the getters report the number, left side, one-symbol length and that
 * symbol.
 */
package com.ibm.p8.engine.parser.core;

class Rule375 extends Rule {
  @Override
  public int getNumber() {
    return 375;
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
      return "non_empty_array_pair_ref";
    default:
      // Valid indexes run from 0 to getSize() minus 1, which here is only 0; anything else throws.
      throw new ArrayIndexOutOfBoundsException(num + " not between 0 and " + 0);
    }
  }

  @Override
  public String toString() {
    return "Rule 375: non_empty_array_pair ::= non_empty_array_pair_ref "; //$NON-NLS-1$
  }

}
