/*
 * Production 304 gives common_scalar as the single token T_FILE_C; getSize is 1, so getRhs returns
 * it for index 0 and throws otherwise.
 */
package com.ibm.p8.engine.parser.core;

class Rule304 extends Rule {

	public Rule304() {
		super();
	}

	public int getNumber() {
		return 304;
	}

	public String getLhs() {
		return "common_scalar";
	}

	public int getSize() {
		return 1;
	}

	public String getRhs(int i) {
		switch(i) {
			case 0: return "T_FILE_C";
			default: throw new ArrayIndexOutOfBoundsException(i + " not between 0 and 0");

		}
	}

	public String toString() {
		return "Rule 304: common_scalar ::= " + "T_FILE_C ";
	}
}
