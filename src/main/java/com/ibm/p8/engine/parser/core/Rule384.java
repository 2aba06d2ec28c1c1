/*
 * Describes production 384, the empty static_encaps_list, which has no right-hand symbols and so
 * ends the recursion of production 383.
 */
package com.ibm.p8.engine.parser.core;

class Rule384 extends Rule {
  @Override
  public int getNumber() {
    return 384;
  }

  @Override
  public String getLhs() {
    return "static_encaps_list";
  }

  @Override
  public int getSize() {
    return 0;
  }

  @Override
  public String getRhs(int num) {
    // No index is valid, so any call throws, with an upper bound of -1 in the message.
    switch (num) {
    default:
      throw new ArrayIndexOutOfBoundsException(num + " not between 0 and " + -1);
    }
  }

  @Override
  public String toString() {
    return "Rule 384: static_encaps_list ::= "; //$NON-NLS-1$
  }

}
