/*
 * Describes production 43, an eight-symbol additional_catch clause with a class name and variable
 * in parentheses followed by a braced inner_statement_list.
 */
package com.ibm.p8.engine.parser.core;

class Rule43 extends Rule {
  @Override
  public int getNumber() {
    return 43;
  }

  @Override
  public String getLhs() {
    return "additional_catch";
  }

  @Override
  public int getSize() {
    return 8;
  }

  @Override
  public String getRhs(int num) {
    // The order is fixed: T_CATCH comes first, then T_LPAR, fully_qualified_class_name and
    // T_VARIABLE before T_RPAR, then the body between T_CURLY_OPEN and T_CURLY_CLOSE; getSize
    // returns 8, so valid indexes are 0 to 7.
    switch (num) {
    case 0:
      return "T_CATCH";
    case 1:
      return "T_LPAR";
    case 2:
      return "fully_qualified_class_name";
    case 3:
      return "T_VARIABLE";
    case 4:
      return "T_RPAR";
    case 5:
      return "T_CURLY_OPEN";
    case 6:
      return "inner_statement_list";
    case 7:
      return "T_CURLY_CLOSE";
    default:
      throw new ArrayIndexOutOfBoundsException(num + " not between 0 and " + 7);
    }
  }

  @Override
  public String toString() {
    return "Rule 43: additional_catch ::= T_CATCH T_LPAR fully_qualified_class_name T_VARIABLE T_RPAR T_CURLY_OPEN inner_statement_list T_CURLY_CLOSE "; //$NON-NLS-1$
  }

}
