/*
 * Describes production 42, which appends one additional_catch to a non_empty_additional_catches
 * list.
 */
package com.ibm.p8.engine.parser.core;

class Rule42 extends Rule {
  @Override
  public int getNumber() {
    return 42;
  }

  @Override
  public String getLhs() {
    return "non_empty_additional_catches";
  }

  @Override
  public int getSize() {
    return 2;
  }

  @Override
  public String getRhs(int num) {
    // With production 41 as base, two catch clauses reduce first through 41 and then once through
    // this rule, which keeps them in source order; indexes other than 0 and 1 throw.
    switch (num) {
    case 0:
      return "non_empty_additional_catches";
    case 1:
      return "additional_catch";
    default:
      throw new ArrayIndexOutOfBoundsException(num + " not between 0 and " + 1);
    }
  }

  @Override
  public String toString() {
    return "Rule 42: non_empty_additional_catches ::= non_empty_additional_catches additional_catch "; //$NON-NLS-1$
  }

}
