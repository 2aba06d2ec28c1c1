/*
 * Describes production 386, an encaps_var made of T_VARIABLE followed by an encaps_var_offset
 * between T_BRACKET_OPEN and T_BRACKET_CLOSE.
 */
package com.ibm.p8.engine.parser.core;

class Rule386 extends Rule {
  @Override
  public int getNumber() {
    return 386;
  }

  @Override
  public String getLhs() {
    return "encaps_var";
  }

  @Override
  public int getSize() {
    return 4;
  }

  @Override
  public String getRhs(int num) {
    // The offset is at index 2, and its allowed forms come from productions 391 to 394; getSize
    // returns 4, so indexes 0 to 3 are valid and others throw.
    switch (num) {
    case 0:
      return "T_VARIABLE";
    case 1:
      return "T_BRACKET_OPEN";
    case 2:
      return "encaps_var_offset";
    case 3:
      return "T_BRACKET_CLOSE";
    default:
      throw new ArrayIndexOutOfBoundsException(num + " not between 0 and " + 3);
    }
  }

  @Override
  public String toString() {
    return "Rule 386: encaps_var ::= T_VARIABLE T_BRACKET_OPEN encaps_var_offset T_BRACKET_CLOSE "; //$NON-NLS-1$
  }

}
