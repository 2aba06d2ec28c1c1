/*
 * Production 300 gives common_scalar as a lone T_LNUMBER with no sign, unlike rule 298; getRhs
 * answers only index 0 and throws for any other.
 */
package com.ibm.p8.engine.parser.core;

class Rule300 extends Rule {

	public Rule300() {
		super();
	}

	public int getNumber() {
		return 300;
	}

	public String getLhs() {
		return "common_scalar";
	}

	public int getSize() {
		return 1;
	}

	public String getRhs(int i) {
		switch(i) {
			case 0: return "T_LNUMBER";
			default: throw new ArrayIndexOutOfBoundsException(i + " not between 0 and 0");

		}
	}

	public String toString() {
		return "Rule 300: common_scalar ::= " + "T_LNUMBER ";
	}
}
