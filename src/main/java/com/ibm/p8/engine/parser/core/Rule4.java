/*
 * Describes production 4, where top_statement_list_mandatory grows by appending one top_statement
 * to itself.
 */
package com.ibm.p8.engine.parser.core;

class Rule4 extends Rule {
  @Override
  public int getNumber() {
    return 4;
  }

  @Override
  public String getLhs() {
    return "top_statement_list_mandatory";
  }

  @Override
  public int getSize() {
    return 2;
  }

  @Override
  public String getRhs(int num) {
    // Index 0 repeats the left-hand symbol, so each use adds one top_statement after those already
    // collected; indexes outside 0..1 throw.
    switch (num) {
    case 0:
      return "top_statement_list_mandatory";
    case 1:
      return "top_statement";
    default:
      throw new ArrayIndexOutOfBoundsException(num + " not between 0 and " + 1);
    }
  }

  @Override
  public String toString() {
    return "Rule 4: top_statement_list_mandatory ::= top_statement_list_mandatory top_statement "; //$NON-NLS-1$
  }

}
