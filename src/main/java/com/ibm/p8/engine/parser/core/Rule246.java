/*
 * Grammar rule 246 reduces T_OBJECT_CAST followed by pw_postconversion_expr_oo to
 * pw_preconversion_expr. getSize reports 2, matching the two cases getRhs handles.
 */
package com.ibm.p8.engine.parser.core;

class Rule246 extends Rule {

  @Override
  public int getNumber() {
    return 246;
  }

  @Override
  public String getLhs() {
    return "pw_preconversion_expr";
  }

  @Override
  public int getSize() {
    return 2;
  }

  @Override
  public String getRhs(int i) {
    switch (i) {
    case 0:
      return "T_OBJECT_CAST";
    case 1:
      return "pw_postconversion_expr_oo";
    default:
      // Indexes other than 0 and 1 throw here; for example, 5 gives "5 not between 0 and 1".
      throw new ArrayIndexOutOfBoundsException(i + " not between 0 and 1");
    }

  }

  @Override
  public String toString() {
    return "Rule 246: pw_preconversion_expr ::= T_OBJECT_CAST pw_postconversion_expr_oo ";
  }
}
