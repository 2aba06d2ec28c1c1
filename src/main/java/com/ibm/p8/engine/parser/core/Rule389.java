/*
 * Describes production 389, a six-symbol encaps_var made of T_DOLLAR_OPEN_CURLY_BRACES,
 * T_STRING_VARNAME, a bracketed expr, and then T_CURLY_CLOSE.
 */
package com.ibm.p8.engine.parser.core;

class Rule389 extends Rule {
  @Override
  public int getNumber() {
    return 389;
  }

  @Override
  public String getLhs() {
    return "encaps_var";
  }

  @Override
  public int getSize() {
    return 6;
  }

  @Override
  public String getRhs(int num) {
    // The symbols nest in order: the bracket pair at indexes 2 and 4 sits inside the curly pair at
    // 0 and 5, with the expr at 3; getSize returns 6 and indexes outside 0..5 throw.
    switch (num) {
    case 0:
      return "T_DOLLAR_OPEN_CURLY_BRACES";
    case 1:
      return "T_STRING_VARNAME";
    case 2:
      return "T_BRACKET_OPEN";
    case 3:
      return "expr";
    case 4:
      return "T_BRACKET_CLOSE";
    case 5:
      return "T_CURLY_CLOSE";
    default:
      throw new ArrayIndexOutOfBoundsException(num + " not between 0 and " + 5);
    }
  }

  @Override
  public String toString() {
    return "Rule 389: encaps_var ::= T_DOLLAR_OPEN_CURLY_BRACES T_STRING_VARNAME T_BRACKET_OPEN expr T_BRACKET_CLOSE T_CURLY_CLOSE "; //$NON-NLS-1$
  }

}
