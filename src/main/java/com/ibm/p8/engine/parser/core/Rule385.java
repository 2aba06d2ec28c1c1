/*
 * Describes production 385, the simplest encaps_var, which is a single T_VARIABLE token.
 */
package com.ibm.p8.engine.parser.core;

class Rule385 extends Rule {
  @Override
  public int getNumber() {
    return 385;
  }

  @Override
  public String getLhs() {
    return "encaps_var";
  }

  @Override
  public int getSize() {
    return 1;
  }

  @Override
  public String getRhs(int num) {
    // Only index 0 exists, matching getSize of 1, and other indexes throw; productions 386 and 387
    // also start with T_VARIABLE but add further symbols.
    switch (num) {
    case 0:
      return "T_VARIABLE";
    default:
      throw new ArrayIndexOutOfBoundsException(num + " not between 0 and " + 0);
    }
  }

  @Override
  public String toString() {
    return "Rule 385: encaps_var ::= T_VARIABLE "; //$NON-NLS-1$
  }

}
