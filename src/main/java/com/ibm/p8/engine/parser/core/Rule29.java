/*
 * Production 29 makes unticked_statement a single T_INLINE_HTML token; getRhs accepts only index
 * 0, and toString prints the same production text.
 */
package com.ibm.p8.engine.parser.core;

class Rule29 extends Rule {

	public Rule29() {
		super();
	}

	public int getNumber() {
		return 29;
	}

	public String getLhs() {
		return "unticked_statement";
	}

	public int getSize() {
		return 1;
	}

	public String getRhs(int i) {
		switch(i) {
			case 0: return "T_INLINE_HTML";
			default: throw new ArrayIndexOutOfBoundsException(i + " not between 0 and 0");

		}
	}

	public String toString() {
		return "Rule 29: unticked_statement ::= " + "T_INLINE_HTML ";
	}
}
