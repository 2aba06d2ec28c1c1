/*
 * Describes production 41, where a non_empty_additional_catches begins with a single
 * additional_catch.
 */
package com.ibm.p8.engine.parser.core;

class Rule41 extends Rule {
  @Override
  public int getNumber() {
    return 41;
  }

  @Override
  public String getLhs() {
    return "non_empty_additional_catches";
  }

  @Override
  public int getSize() {
    return 1;
  }

  @Override
  public String getRhs(int num) {
    // This is the base that production 42 extends at its index 0; only index 0 is valid here.
    switch (num) {
    case 0:
      return "additional_catch";
    default:
      throw new ArrayIndexOutOfBoundsException(num + " not between 0 and " + 0);
    }
  }

  @Override
  public String toString() {
    return "Rule 41: non_empty_additional_catches ::= additional_catch "; //$NON-NLS-1$
  }

}
