/*
 * Describes production 391, which lets an encaps_var_offset be a bare T_STRING token; productions
 * 392 to 394 give the other single-token forms.
 */
package com.ibm.p8.engine.parser.core;

class Rule391 extends Rule {
  @Override
  public int getNumber() {
    return 391;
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
    // Any index but 0 throws.
    switch (num) {
    case 0:
      return "T_STRING";
    default:
      throw new ArrayIndexOutOfBoundsException(num + " not between 0 and " + 0);
    }
  }

  @Override
  public String toString() {
    return "Rule 391: encaps_var_offset ::= T_STRING "; //$NON-NLS-1$
  }

}
