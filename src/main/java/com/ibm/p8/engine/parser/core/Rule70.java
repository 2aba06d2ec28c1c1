/*
 * Rule 70 is the plain foreach_variable, a single variable; rule 71 adds the T_AMPERSAND form.
 */
package com.ibm.p8.engine.parser.core;

class Rule70 extends Rule {

	public int getNumber() {
		return 70;
	}

	public String getLhs() {
		return "foreach_variable";
	}

	public int getSize() {
		return 1;
	}

	public String getRhs(int i) {
		switch (i) {
		case 0:
			return "variable";
		default:
			// Only position 0 exists.
			throw new ArrayIndexOutOfBoundsException(i + " not between 0 and " + (1 - 1));
		}
	}

	public String toString() {
		return "Rule 70: foreach_variable ::= variable ";
	}

}
