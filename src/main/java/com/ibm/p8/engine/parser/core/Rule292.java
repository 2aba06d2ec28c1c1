/*
 * Production 292 gives exit_expr as expr wrapped in T_LPAR and T_RPAR; getRhs returns the three
 * symbols in source order, and indexes beyond 2 throw.
 */
package com.ibm.p8.engine.parser.core;

class Rule292 extends Rule {

	public Rule292() {
		super();
	}

	public int getNumber() {
		return 292;
	}

	public String getLhs() {
		return "exit_expr";
	}

	public int getSize() {
		return 3;
	}

	public String getRhs(int i) {
		switch(i) {
			case 0: return "T_LPAR";
			case 1: return "expr";
			case 2: return "T_RPAR";
			default: throw new ArrayIndexOutOfBoundsException(i + " not between 0 and 2");

		}
	}

	public String toString() {
		return "Rule 292: exit_expr ::= " + "T_LPAR " + "expr " + "T_RPAR ";
	}
}
