/*
 * Production 296 makes sign the single token T_PLUS; rule 297 is the T_MINUS alternative, and both
 * feed the signed common_scalar rules 298 and 299.
 */
package com.ibm.p8.engine.parser.core;

class Rule296 extends Rule {

	public Rule296() {
		super();
	}

	public int getNumber() {
		return 296;
	}

	public String getLhs() {
		return "sign";
	}

	public int getSize() {
		return 1;
	}

	public String getRhs(int i) {
		switch(i) {
			case 0: return "T_PLUS";
			default: throw new ArrayIndexOutOfBoundsException(i + " not between 0 and 0");

		}
	}

	public String toString() {
		return "Rule 296: sign ::= " + "T_PLUS ";
	}
}
