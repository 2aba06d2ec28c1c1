/*
 * Describes production 352, a compound_variable written as T_DOLLAR followed by a curly-braced
 * expr, four symbols in all.
 */
package com.ibm.p8.engine.parser.core;

class Rule352 extends Rule {

	public int getNumber() {
		return 352;
	}

	public String getLhs() {
		return "compound_variable";
	}

	public int getSize() {
		return 4;
	}

	/**
	 * Index 0 is T_DOLLAR and index 2 is the inner expr; indices outside 0 to 3 throw.
	 */
	public String getRhs(int i) {
		switch (i) {
		case 0:
			return "T_DOLLAR";
		case 1:
			return "T_CURLY_OPEN";
		case 2:
			return "expr";
		case 3:
			return "T_CURLY_CLOSE";
		default:
			throw new ArrayIndexOutOfBoundsException(i + " not between 0 and 3");
		}
	}

	public String toString() {
		return "Rule 352: compound_variable ::= T_DOLLAR T_CURLY_OPEN expr T_CURLY_CLOSE ";
	}

}
