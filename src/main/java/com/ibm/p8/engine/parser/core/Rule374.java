/*
 * Describes grammar production 374, where non_empty_array_pair_list consists of a single
 * non_empty_array_pair, exposing the rule's number, left side, length and symbol.
 */
package com.ibm.p8.engine.parser.core;

class Rule374 extends Rule {
  @Override
  public int getNumber() {
    return 374;
  }

  @Override
  public String getLhs() {
    return "non_empty_array_pair_list";
  }

  @Override
  public int getSize() {
    return 1;
  }

  @Override
  public String getRhs(int num) {
    switch (num) {
    case 0:
      return "non_empty_array_pair";
    default:
      // Any index other than 0 throws, including negative ones, because getSize reports one
      // symbol.
      throw new ArrayIndexOutOfBoundsException(num + " not between 0 and " + 0);
    }
  }

  @Override
  public String toString() {
    return "Rule 374: non_empty_array_pair_list ::= non_empty_array_pair "; //$NON-NLS-1$
  }

}
