/*
 * Production 302 gives common_scalar as a single T_CONSTANT_ENCAPSED_STRING token, one of several
 * one-token common_scalar alternatives numbered 300 to 307 here.
 */
package com.ibm.p8.engine.parser.core;

class Rule302 extends Rule {

	public Rule302() {
		super();
	}

	public int getNumber() {
		return 302;
	}

	public String getLhs() {
		return "common_scalar";
	}

	public int getSize() {
		return 1;
	}

	public String getRhs(int i) {
		switch(i) {
			case 0: return "T_CONSTANT_ENCAPSED_STRING";
			default: throw new ArrayIndexOutOfBoundsException(i + " not between 0 and 0");

		}
	}

	public String toString() {
		return "Rule 302: common_scalar ::= " + "T_CONSTANT_ENCAPSED_STRING ";
	}
}
