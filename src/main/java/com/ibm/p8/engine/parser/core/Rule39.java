/*
 * Describes production 39, where additional_catches is a non_empty_additional_catches list, while
 * production 40 supplies the empty alternative.
 */
package com.ibm.p8.engine.parser.core;

class Rule39 extends Rule {
  @Override
  public int getNumber() {
    return 39;
  }

  @Override
  public String getLhs() {
    return "additional_catches";
  }

  @Override
  public int getSize() {
    return 1;
  }

  @Override
  public String getRhs(int num) {
    // Only index 0 is defined, in line with getSize returning 1; other indexes throw.
    switch (num) {
    case 0:
      return "non_empty_additional_catches";
    default:
      throw new ArrayIndexOutOfBoundsException(num + " not between 0 and " + 0);
    }
  }

  @Override
  public String toString() {
    return "Rule 39: additional_catches ::= non_empty_additional_catches "; //$NON-NLS-1$
  }

}
