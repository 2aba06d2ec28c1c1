/*
 * Grammar rule 255 reduces T_ISSET, T_LPAR, isset_variables and T_RPAR to pw_functions_oo. It is
 * the only four-symbol production among these rules, so getSize reports 4.
 */
package com.ibm.p8.engine.parser.core;

class Rule255 extends Rule {

  @Override
  public int getNumber() {
    return 255;
  }

  @Override
  public String getLhs() {
    return "pw_functions_oo";
  }

  @Override
  public int getSize() {
    return 4;
  }

  @Override
  public String getRhs(int i) {
    switch (i) {
    case 0:
      return "T_ISSET";
    case 1:
      return "T_LPAR";
    case 2:
      return "isset_variables";
    case 3:
      return "T_RPAR";
    default:
      // Indexes outside 0 to 3 throw here; for example, 4 gives "4 not between 0 and 3".
      throw new ArrayIndexOutOfBoundsException(i + " not between 0 and 3");
    }

  }

  @Override
  public String toString() {
    return "Rule 255: pw_functions_oo ::= T_ISSET T_LPAR isset_variables T_RPAR ";
  }
}
