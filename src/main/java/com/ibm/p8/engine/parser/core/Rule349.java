/*
 * Describes production 349, the curly-brace variant of 348: reference_variable, T_CURLY_OPEN, expr
 * and T_CURLY_CLOSE yield a reference_variable again.
 */
package com.ibm.p8.engine.parser.core;

class Rule349 extends Rule {

	public int getNumber() {
		return 349;
	}

	public String getLhs() {
		return "reference_variable";
	}

	public int getSize() {
		return 4;
	}

	public String getRhs(int i) {
		switch (i) {
		case 0:
			return "reference_variable";
		case 1:
			return "T_CURLY_OPEN";
		case 2:
			return "expr";
		case 3:
			return "T_CURLY_CLOSE";
		default:
			// Only indices 0 through 3 exist, so 4 or higher throws.
			throw new ArrayIndexOutOfBoundsException(i + " not between 0 and 3");
		}
	}

	public String toString() {
		return "Rule 349: reference_variable ::= reference_variable T_CURLY_OPEN expr T_CURLY_CLOSE ";
	}

}
