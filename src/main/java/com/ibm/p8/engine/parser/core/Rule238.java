/*
 * Grammar rule 238 reduces pw_postconversion_expr_oo, T_INSTANCEOF and class_name_reference to
 * pw_instanceof_oo. It starts from the same symbol as rule 237, but adds two more.
 */
package com.ibm.p8.engine.parser.core;

class Rule238 extends Rule {

  @Override
  public int getNumber() {
    return 238;
  }

  @Override
  public String getLhs() {
    return "pw_instanceof_oo";
  }

  @Override
  public int getSize() {
    return 3;
  }

  @Override
  public String getRhs(int i) {
    switch (i) {
    case 0:
      return "pw_postconversion_expr_oo";
    case 1:
      return "T_INSTANCEOF";
    case 2:
      return "class_name_reference";
    default:
      // Indexes outside 0 to 2 throw here; the three valid positions match the size of 3.
      throw new ArrayIndexOutOfBoundsException(i + " not between 0 and 2");
    }

  }

  @Override
  public String toString() {
    return "Rule 238: pw_instanceof_oo ::= pw_postconversion_expr_oo T_INSTANCEOF class_name_reference ";
  }
}
