/*
 * Describes production 382, the empty encaps_list, so getSize returns 0 and there is no right-hand
 * symbol.
 */
package com.ibm.p8.engine.parser.core;

class Rule382 extends Rule {
  @Override
  public int getNumber() {
    return 382;
  }

  @Override
  public String getLhs() {
    return "encaps_list";
  }

  @Override
  public int getSize() {
    return 0;
  }

  @Override
  public String getRhs(int num) {
    // With no cases, every index throws, and the message bound of -1 is the size minus one.
    switch (num) {
    default:
      throw new ArrayIndexOutOfBoundsException(num + " not between 0 and " + -1);
    }
  }

  @Override
  public String toString() {
    return "Rule 382: encaps_list ::= "; //$NON-NLS-1$
  }

}
