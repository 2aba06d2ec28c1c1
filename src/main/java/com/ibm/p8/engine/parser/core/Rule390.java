/*
 * Describes production 390, an encaps_var made of a variable enclosed by T_CURLY_OPEN and
 * T_CURLY_CLOSE.
 */
package com.ibm.p8.engine.parser.core;

class Rule390 extends Rule {
  @Override
  public int getNumber() {
    return 390;
  }

  @Override
  public String getLhs() {
    return "encaps_var";
  }

  @Override
  public int getSize() {
    return 3;
  }

  @Override
  public String getRhs(int num) {
    // The middle symbol at index 1 is the nonterminal variable, not the T_VARIABLE token used in
    // productions 385 to 387; indexes outside 0..2 throw.
    switch (num) {
    case 0:
      return "T_CURLY_OPEN";
    case 1:
      return "variable";
    case 2:
      return "T_CURLY_CLOSE";
    default:
      throw new ArrayIndexOutOfBoundsException(num + " not between 0 and " + 2);
    }
  }

  @Override
  public String toString() {
    return "Rule 390: encaps_var ::= T_CURLY_OPEN variable T_CURLY_CLOSE "; //$NON-NLS-1$
  }

}
