/*
 * Describes production 40, the empty additional_catches, which together with production 39 allows
 * a construct to have no extra catch clauses.
 */
package com.ibm.p8.engine.parser.core;

class Rule40 extends Rule {
  @Override
  public int getNumber() {
    return 40;
  }

  @Override
  public String getLhs() {
    return "additional_catches";
  }

  @Override
  public int getSize() {
    return 0;
  }

  @Override
  public String getRhs(int num) {
    // The size is 0, so every index throws and the message shows -1 as the upper bound.
    switch (num) {
    default:
      throw new ArrayIndexOutOfBoundsException(num + " not between 0 and " + -1);
    }
  }

  @Override
  public String toString() {
    return "Rule 40: additional_catches ::= "; //$NON-NLS-1$
  }

}
