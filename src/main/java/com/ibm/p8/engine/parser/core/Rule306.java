/*
 * Production 306 gives common_scalar as the single token T_METHOD_C; with getSize at 1, getRhs
 * returns it only for index 0 and throws for every other index.
 */
package com.ibm.p8.engine.parser.core;

class Rule306 extends Rule {

	public Rule306() {
		super();
	}

	public int getNumber() {
		return 306;
	}

	public String getLhs() {
		return "common_scalar";
	}

	public int getSize() {
		return 1;
	}

	public String getRhs(int i) {
		switch(i) {
			case 0: return "T_METHOD_C";
			default: throw new ArrayIndexOutOfBoundsException(i + " not between 0 and 0");

		}
	}

	public String toString() {
		return "Rule 306: common_scalar ::= " + "T_METHOD_C ";
	}
}
