/*
 * Production 291 gives exit_expr as an empty parenthesis pair, T_LPAR then T_RPAR; rules 292 and
 * 293 are the alternatives with an expression inside and with nothing at all.
 */
package com.ibm.p8.engine.parser.core;

class Rule291 extends Rule {

	public Rule291() {
		super();
	}

	public int getNumber() {
		return 291;
	}

	public String getLhs() {
		return "exit_expr";
	}

	public int getSize() {
		return 2;
	}

	public String getRhs(int i) {
		switch(i) {
			case 0: return "T_LPAR";
			case 1: return "T_RPAR";
			default: throw new ArrayIndexOutOfBoundsException(i + " not between 0 and 1");

		}
	}

	public String toString() {
		return "Rule 291: exit_expr ::= " + "T_LPAR " + "T_RPAR ";
	}
}
