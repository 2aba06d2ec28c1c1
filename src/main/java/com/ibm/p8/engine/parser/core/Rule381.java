/*
 * Describes production 381, where an encaps_list grows by one T_ENCAPSED_AND_WHITESPACE token
 * appended after the existing list.
 */
package com.ibm.p8.engine.parser.core;

class Rule381 extends Rule {
  @Override
  public int getNumber() {
    return 381;
  }

  @Override
  public String getLhs() {
    return "encaps_list";
  }

  @Override
  public int getSize() {
    return 2;
  }

  @Override
  public String getRhs(int num) {
    // It has the same left-recursive shape as production 380 and differs only in the symbol at
    // index 1, so together with the empty production 382 text and variables can alternate in any
    // order.
    switch (num) {
    case 0:
      return "encaps_list";
    case 1:
      return "T_ENCAPSED_AND_WHITESPACE";
    default:
      throw new ArrayIndexOutOfBoundsException(num + " not between 0 and " + 1);
    }
  }

  @Override
  public String toString() {
    return "Rule 381: encaps_list ::= encaps_list T_ENCAPSED_AND_WHITESPACE "; //$NON-NLS-1$
  }

}
