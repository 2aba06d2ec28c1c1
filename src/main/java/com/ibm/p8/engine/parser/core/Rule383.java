/*
 * Describes production 383, which extends a static_encaps_list by one T_ENCAPSED_AND_WHITESPACE
 * token.
 */
package com.ibm.p8.engine.parser.core;

class Rule383 extends Rule {
  @Override
  public int getNumber() {
    return 383;
  }

  @Override
  public String getLhs() {
    return "static_encaps_list";
  }

  @Override
  public int getSize() {
    return 2;
  }

  @Override
  public String getRhs(int num) {
    // Left recursion at index 0, with the empty production 384 as base, lets the list hold zero or
    // more such tokens; for example, two tokens apply this rule twice.
    switch (num) {
    case 0:
      return "static_encaps_list";
    case 1:
      return "T_ENCAPSED_AND_WHITESPACE";
    default:
      throw new ArrayIndexOutOfBoundsException(num + " not between 0 and " + 1);
    }
  }

  @Override
  public String toString() {
    return "Rule 383: static_encaps_list ::= static_encaps_list T_ENCAPSED_AND_WHITESPACE "; //$NON-NLS-1$
  }

}
