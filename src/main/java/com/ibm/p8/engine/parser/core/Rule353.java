/*
 * Describes production 353, a three-symbol compound_variable made of T_DOLLAR_OPEN_CURLY_BRACES,
 * expr and T_CURLY_CLOSE.
 */
package com.ibm.p8.engine.parser.core;

class Rule353 extends Rule {

	public int getNumber() {
		return 353;
	}

	public String getLhs() {
		return "compound_variable";
	}

	public int getSize() {
		return 3;
	}

	/**
	 * Unlike 352, the opening dollar and brace are a single token here, so the size is 3 rather
	 * than 4.
	 */
	public String getRhs(int i) {
		switch (i) {
		case 0:
			return "T_DOLLAR_OPEN_CURLY_BRACES";
		case 1:
			return "expr";
		case 2:
			return "T_CURLY_CLOSE";
		default:
			throw new ArrayIndexOutOfBoundsException(i + " not between 0 and 2");
		}
	}

	public String toString() {
		return "Rule 353: compound_variable ::= T_DOLLAR_OPEN_CURLY_BRACES expr T_CURLY_CLOSE ";
	}

}
