/*
 * Describes production 392, one of the single-token encaps_var_offset forms, here a
 * T_CONSTANT_ENCAPSED_STRING.
 */
package com.ibm.p8.engine.parser.core;

class Rule392 extends Rule {
  @Override
  public int getNumber() {
    return 392;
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
    // getSize returns 1, so only index 0 is answered; this offset is used at index 2 of production
    // 386.
    switch (num) {
    case 0:
      return "T_CONSTANT_ENCAPSED_STRING";
    default:
      throw new ArrayIndexOutOfBoundsException(num + " not between 0 and " + 0);
    }
  }

  @Override
  public String toString() {
    return "Rule 392: encaps_var_offset ::= T_CONSTANT_ENCAPSED_STRING "; //$NON-NLS-1$
  }

}
