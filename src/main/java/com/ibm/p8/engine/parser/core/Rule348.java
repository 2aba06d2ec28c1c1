/*
 * Describes production 348, which is left-recursive: a reference_variable followed by a bracketed
 * dim_offset yields a reference_variable again, so bracket suffixes can chain.
 */
package com.ibm.p8.engine.parser.core;

class Rule348 extends Rule {

	public int getNumber() {
		return 348;
	}

	public String getLhs() {
		return "reference_variable";
	}

	public int getSize() {
		return 4;
	}

	/**
	 * Index order matches the textual order in toString, so getRhs(2) is dim_offset.
	 */
	public String getRhs(int i) {
		switch (i) {
		case 0:
			return "reference_variable";
		case 1:
			return "T_BRACKET_OPEN";
		case 2:
			return "dim_offset";
		case 3:
			return "T_BRACKET_CLOSE";
		default:
			throw new ArrayIndexOutOfBoundsException(i + " not between 0 and 3");
		}
	}

	public String toString() {
		return "Rule 348: reference_variable ::= reference_variable T_BRACKET_OPEN dim_offset T_BRACKET_CLOSE ";
	}

}
