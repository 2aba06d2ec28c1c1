/*
 * Describes production 380, a left-recursive encaps_list rule that appends one encaps_var to an
 * existing encaps_list.
 */
package com.ibm.p8.engine.parser.core;

class Rule380 extends Rule {
  @Override
  public int getNumber() {
    return 380;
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
    // Index 0 is the list itself, so the list grows to the right: three vars reduce as ((empty
    // list + var) + var) + var, with production 382 supplying the empty start.
    switch (num) {
    case 0:
      return "encaps_list";
    case 1:
      return "encaps_var";
    default:
      throw new ArrayIndexOutOfBoundsException(num + " not between 0 and " + 1);
    }
  }

  @Override
  public String toString() {
    return "Rule 380: encaps_list ::= encaps_list encaps_var "; //$NON-NLS-1$
  }

}
