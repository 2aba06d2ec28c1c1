/*
 * Production 298 gives common_scalar as a sign followed by T_LNUMBER, so index 0 returns sign and
 * index 1 the number token; rule 300 covers the unsigned form.
 */
package com.ibm.p8.engine.parser.core;

class Rule298 extends Rule {

	public Rule298() {
		super();
	}

	public int getNumber() {
		return 298;
	}

	public String getLhs() {
		return "common_scalar";
	}

	public int getSize() {
		return 2;
	}

	public String getRhs(int i) {
		switch(i) {
			case 0: return "sign";
			case 1: return "T_LNUMBER";
			default: throw new ArrayIndexOutOfBoundsException(i + " not between 0 and 1");

		}
	}

	public String toString() {
		return "Rule 298: common_scalar ::= " + "sign " + "T_LNUMBER ";
	}
}
