/*
 * Production 30 gives unticked_statement as an expr ended by T_SEMICOLON; getRhs yields the two
 * symbols in order, and toString spells out the full production with its number.
 */
package com.ibm.p8.engine.parser.core;

class Rule30 extends Rule {

	public Rule30() {
		super();
	}

	public int getNumber() {
		return 30;
	}

	public String getLhs() {
		return "unticked_statement";
	}

	public int getSize() {
		return 2;
	}

	public String getRhs(int i) {
		switch(i) {
			case 0: return "expr";
			case 1: return "T_SEMICOLON";
			default: throw new ArrayIndexOutOfBoundsException(i + " not between 0 and 1");

		}
	}

	public String toString() {
		return "Rule 30: unticked_statement ::= " + "expr " + "T_SEMICOLON ";
	}
}
