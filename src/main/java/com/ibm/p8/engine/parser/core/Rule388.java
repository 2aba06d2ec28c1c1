/*
 * Describes production 388, an encaps_var that wraps an expr between T_DOLLAR_OPEN_CURLY_BRACES
 * and T_CURLY_CLOSE.
 */
package com.ibm.p8.engine.parser.core;

class Rule388 extends Rule {
  @Override
  public int getNumber() {
    return 388;
  }

  @Override
  public String getLhs() {
    return "encaps_var";
  }

  @Override
  public int getSize() {
    return 3;
  }

  @Override
  public String getRhs(int num) {
    // Unlike production 389, the middle is a general expr at index 1 rather than T_STRING_VARNAME
    // with a subscript; getSize returns 3 to match cases 0 to 2.
    switch (num) {
    case 0:
      return "T_DOLLAR_OPEN_CURLY_BRACES";
    case 1:
      return "expr";
    case 2:
      return "T_CURLY_CLOSE";
    default:
      throw new ArrayIndexOutOfBoundsException(num + " not between 0 and " + 2);
    }
  }

  @Override
  public String toString() {
    return "Rule 388: encaps_var ::= T_DOLLAR_OPEN_CURLY_BRACES expr T_CURLY_CLOSE "; //$NON-NLS-1$
  }

}
