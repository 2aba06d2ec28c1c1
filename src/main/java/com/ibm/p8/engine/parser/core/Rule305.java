/*
 * Production 305 gives common_scalar as the single token T_CLASS_C; with getSize at 1, getRhs
 * returns it only for index 0 and throws for every other index.
 */
package com.ibm.p8.engine.parser.core;

class Rule305 extends Rule {

	public Rule305() {
		super();
	}

	public int getNumber() {
		return 305;
	}

	public String getLhs() {
		return "common_scalar";
	}

	public int getSize() {
		return 1;
	}

	public String getRhs(int i) {
		switch(i) {
			case 0: return "T_CLASS_C";
			default: throw new ArrayIndexOutOfBoundsException(i + " not between 0 and 0");

		}
	}

	public String toString() {
		return "Rule 305: common_scalar ::= " + "T_CLASS_C ";
	}
}
