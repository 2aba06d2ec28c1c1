/*
 * Production 308 lets static_scalar derive common_scalar, so each common_scalar form from rules
 * 298 to 307 also serves where a static_scalar is expected.
 */
package com.ibm.p8.engine.parser.core;

class Rule308 extends Rule {

	public Rule308() {
		super();
	}

	public int getNumber() {
		return 308;
	}

	public String getLhs() {
		return "static_scalar";
	}

	public int getSize() {
		return 1;
	}

	public String getRhs(int i) {
		switch(i) {
			case 0: return "common_scalar";
			default: throw new ArrayIndexOutOfBoundsException(i + " not between 0 and 0");

		}
	}

	public String toString() {
		return "Rule 308: static_scalar ::= " + "common_scalar ";
	}
}
