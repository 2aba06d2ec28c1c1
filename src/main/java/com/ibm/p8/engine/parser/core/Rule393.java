/*
 * Describes production 393, where an encaps_var_offset is a single T_NUM_STRING token.
 */
package com.ibm.p8.engine.parser.core;

class Rule393 extends Rule {
  @Override
  public int getNumber() {
    return 393;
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
    // Index 0 returns the token, and every other index, including negative ones, throws
    // ArrayIndexOutOfBoundsException.
    switch (num) {
    case 0:
      return "T_NUM_STRING";
    default:
      throw new ArrayIndexOutOfBoundsException(num + " not between 0 and " + 0);
    }
  }

  @Override
  public String toString() {
    return "Rule 393: encaps_var_offset ::= T_NUM_STRING "; //$NON-NLS-1$
  }

}
