/*
 * Describes production 364, which is left-recursive: a simple_indirect_reference plus one more
 * T_DOLLAR, so a run of three dollars is built by 363 once and 364 twice.
 */
package com.ibm.p8.engine.parser.core;

class Rule364 extends Rule {

	public int getNumber() {
		return 364;
	}

	public String getLhs() {
		return "simple_indirect_reference";
	}

	public int getSize() {
		return 2;
	}

	public String getRhs(int i) {
		switch (i) {
		case 0:
			return "simple_indirect_reference";
		case 1:
			return "T_DOLLAR";
		default:
			throw new ArrayIndexOutOfBoundsException(i + " not between 0 and 1");
		}
	}

	public String toString() {
		return "Rule 364: simple_indirect_reference ::= simple_indirect_reference T_DOLLAR ";
	}

}
