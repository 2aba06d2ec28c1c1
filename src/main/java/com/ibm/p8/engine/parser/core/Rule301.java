/*
 * Production 301 gives common_scalar as a lone T_DNUMBER, without the sign that rule 299 puts in
 * front; only index 0 of getRhs is valid.
 */
package com.ibm.p8.engine.parser.core;

class Rule301 extends Rule {

	public Rule301() {
		super();
	}

	public int getNumber() {
		return 301;
	}

	public String getLhs() {
		return "common_scalar";
	}

	public int getSize() {
		return 1;
	}

	public String getRhs(int i) {
		switch(i) {
			case 0: return "T_DNUMBER";
			default: throw new ArrayIndexOutOfBoundsException(i + " not between 0 and 0");

		}
	}

	public String toString() {
		return "Rule 301: common_scalar ::= " + "T_DNUMBER ";
	}
}
