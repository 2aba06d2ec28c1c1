/*
 * Wraps a terminal symbol name in a Rule with number -1, size 0 and kind TERMINAL.
 */
package com.ibm.p8.engine.parser.core;

class TerminalRule extends Rule {
  public int getNumber() { return -1; }
  private String name;
  public TerminalRule(String inname) {
   name  = inname;
  }
  public String getLhs() { return name;	}
  public String getKind() { return "TERMINAL";	}
  public int getSize() { return 0; }
  /**
   * Returns null for any index, whereas the numbered rules throw.
   */
  public String getRhs(int i) { return null; }
  public String toString() { return "TERMINAL("+name+")"; }
}
