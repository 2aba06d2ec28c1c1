/*
 * Describes production 363, the base case of simple_indirect_reference: one T_DOLLAR token, which
 * production 364 extends to longer runs of dollars.
 */
package com.ibm.p8.engine.parser.core;

class Rule363 extends Rule {

	public int getNumber() {
		return 363;
	}

	public String getLhs() {
		return "simple_indirect_reference";
	}

	public int getSize() {
		return 1;
	}

	public String getRhs(int i) {
		switch (i) {
		case 0:
			return "T_DOLLAR";
		default:
			throw new ArrayIndexOutOfBoundsException(i + " not between 0 and 0");
		}
	}

	public String toString() {
		return "Rule 363: simple_indirect_reference ::= T_DOLLAR ";
	}

}
