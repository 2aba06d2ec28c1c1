/*
 * Describes production 394, which allows a T_VARIABLE token as an encaps_var_offset, the fourth
 * single-token form after productions 391 to 393.
 */
package com.ibm.p8.engine.parser.core;

class Rule394 extends Rule {
  @Override
  public int getNumber() {
    return 394;
  }

  @Override
  public String getLhs() {
    return "encaps_var_offset";
  }

  @Override
  public int getSize() {
    return 1;
  }

  @Override
  public String getRhs(int num) {
    // Only index 0 is valid; other indexes throw.
    switch (num) {
    case 0:
      return "T_VARIABLE";
    default:
      throw new ArrayIndexOutOfBoundsException(num + " not between 0 and " + 0);
    }
  }

  @Override
  public String toString() {
    return "Rule 394: encaps_var_offset ::= T_VARIABLE "; //$NON-NLS-1$
  }

}
