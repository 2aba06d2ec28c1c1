/*
 * Rule 71 derives foreach_variable from T_AMPERSAND followed by variable, the prefixed form of
 * rule 70.
 */
package com.ibm.p8.engine.parser.core;

class Rule71 extends Rule {

	public int getNumber() {
		return 71;
	}

	public String getLhs() {
		return "foreach_variable";
	}

	public int getSize() {
		return 2;
	}

	public String getRhs(int i) {
		switch (i) {
		case 0:
			return "T_AMPERSAND";
		case 1:
			return "variable";
		default:
			// Indices 0 and 1 are valid; getRhs(2) throws with "2 not between 0 and 1".
			throw new ArrayIndexOutOfBoundsException(i + " not between 0 and " + (2 - 1));
		}
	}

	public String toString() {
		return "Rule 71: foreach_variable ::= T_AMPERSAND variable ";
	}

}
