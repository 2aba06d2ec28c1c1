/*
 * Production table entry for pw_boolean_bitwise_xor_oo with three right-hand symbols, exposed by
 * position through getRhs.
 */
package com.ibm.p8.engine.parser.core;

/**
 * Variant of rule 199 whose left operand is a variable.
 */
class Rule200 extends Rule {

  @Override
  public int getNumber() {
    return 200;
  }

  @Override
  public String getLhs() {
    return "pw_boolean_bitwise_xor_oo";
  }

  @Override
  public int getSize() {
    // Matches the number of cases in getRhs; callers index from 0 to getSize()-1.
    return 3;
  }

  @Override
  public String getRhs(int i) {
    switch (i) {
    case 0:
      return "variable";
    case 1:
      return "T_CARET";
    case 2:
      return "pw_boolean_bitwise_and_oo";
    default:
      // Any other index, negatives included, throws rather than returning null.
      throw new ArrayIndexOutOfBoundsException(i + " not between 0 and 2");
    }

  }

  @Override
  public String toString() {
    return "Rule 200: pw_boolean_bitwise_xor_oo ::= variable T_CARET pw_boolean_bitwise_and_oo ";
  }
}
