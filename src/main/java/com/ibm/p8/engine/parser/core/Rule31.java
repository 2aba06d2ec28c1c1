/*
 * Production 31 gives unticked_statement as T_USE, use_filename and T_SEMICOLON, in that order.
 */
package com.ibm.p8.engine.parser.core;

class Rule31 extends Rule {

	public Rule31() {
		super();
	}

	public int getNumber() {
		return 31;
	}

	public String getLhs() {
		return "unticked_statement";
	}

	public int getSize() {
		return 3;
	}

	public String getRhs(int i) {
		switch(i) {
			case 0: return "T_USE";
			case 1: return "use_filename";
			case 2: return "T_SEMICOLON";
			// Indexes outside 0 to 2 throw ArrayIndexOutOfBoundsException, and the message names
			// that range.
			default: throw new ArrayIndexOutOfBoundsException(i + " not between 0 and 2");

		}
	}

	public String toString() {
		return "Rule 31: unticked_statement ::= " + "T_USE " + "use_filename " + "T_SEMICOLON ";
	}
}
