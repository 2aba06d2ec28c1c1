/*
 * Describes production 362, a variable_name given as an expr inside curly braces, three symbols in
 * all.
 */
package com.ibm.p8.engine.parser.core;

class Rule362 extends Rule {

	public int getNumber() {
		return 362;
	}

	public String getLhs() {
		return "variable_name";
	}

	public int getSize() {
		return 3;
	}

	/**
	 * Index 1 is the inner expr; an index of 3 or higher throws.
	 */
	public String getRhs(int i) {
		switch (i) {
		case 0:
			return "T_CURLY_OPEN";
		case 1:
			return "expr";
		case 2:
			return "T_CURLY_CLOSE";
		default:
			throw new ArrayIndexOutOfBoundsException(i + " not between 0 and 2");
		}
	}

	public String toString() {
		return "Rule 362: variable_name ::= T_CURLY_OPEN expr T_CURLY_CLOSE ";
	}

}
