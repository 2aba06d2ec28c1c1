/*
 * Same left side, size and operator as rule 202; only the symbol at position 0 differs.
 */
package com.ibm.p8.engine.parser.core;

/**
 * Variant of rule 202 whose left operand is a variable.
 */
class Rule203 extends Rule {

  @Override
  public int getNumber() {
    return 203;
  }

  @Override
  public String getLhs() {
    return "pw_boolean_bitwise_and_oo";
  }

  @Override
  public int getSize() {
    return 3;
  }

  @Override
  public String getRhs(int i) {
    switch (i) {
    case 0:
      // The left operand here is the variable nonterminal rather than pw_boolean_bitwise_and_oo.
      return "variable";
    case 1:
      return "T_AMPERSAND";
    case 2:
      return "pw_equal_expr_oo";
    default:
      // Indices outside 0 to 2 throw an ArrayIndexOutOfBoundsException that names the bad index.
      throw new ArrayIndexOutOfBoundsException(i + " not between 0 and 2");
    }

  }

  @Override
  public String toString() {
    return "Rule 203: pw_boolean_bitwise_and_oo ::= variable T_AMPERSAND pw_equal_expr_oo ";
  }
}
