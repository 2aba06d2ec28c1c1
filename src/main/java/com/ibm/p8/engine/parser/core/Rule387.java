/*
 * Describes production 387, an encaps_var made of T_VARIABLE, T_OBJECT_OPERATOR and T_STRING in
 * sequence.
 */
package com.ibm.p8.engine.parser.core;

class Rule387 extends Rule {
  @Override
  public int getNumber() {
    return 387;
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
    // The member name at index 2 is a plain T_STRING rather than an expr, so this production
    // allows only one name after the operator; indexes outside 0..2 throw.
    switch (num) {
    case 0:
      return "T_VARIABLE";
    case 1:
      return "T_OBJECT_OPERATOR";
    case 2:
      return "T_STRING";
    default:
      throw new ArrayIndexOutOfBoundsException(num + " not between 0 and " + 2);
    }
  }

  @Override
  public String toString() {
    return "Rule 387: encaps_var ::= T_VARIABLE T_OBJECT_OPERATOR T_STRING "; //$NON-NLS-1$
  }

}
