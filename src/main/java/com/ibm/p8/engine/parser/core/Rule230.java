/*
 * Grammar rule 230 is left-recursive on pw_productive_expr_oo. Its right side is the same
 * nonterminal followed by T_SLASH and pw_instanceof_oo, so getSize reports 3.
 */
package com.ibm.p8.engine.parser.core;

class Rule230 extends Rule {

  @Override
  public int getNumber() {
    return 230;
  }

  @Override
  public String getLhs() {
    return "pw_productive_expr_oo";
  }

  @Override
  public int getSize() {
    return 3;
  }

  @Override
  public String getRhs(int i) {
    switch (i) {
    case 0:
      return "pw_productive_expr_oo";
    case 1:
      return "T_SLASH";
    case 2:
      return "pw_instanceof_oo";
    default:
      // Indexes outside 0 to 2 throw here. The message names the bad index, for example "3 not
      // between 0 and 2".
      throw new ArrayIndexOutOfBoundsException(i + " not between 0 and 2");
    }

  }

  @Override
  public String toString() {
    return "Rule 230: pw_productive_expr_oo ::= pw_productive_expr_oo T_SLASH pw_instanceof_oo ";
  }
}
