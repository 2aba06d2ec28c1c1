/*
 * Rule 68 is the non-empty foreach_optional_arg: T_DOUBLE_ARROW followed by a foreach_variable;
 * rule 69 is the empty alternative.
 */
package com.ibm.p8.engine.parser.core;

class Rule68 extends Rule {

	public int getNumber() {
		return 68;
	}

	public String getLhs() {
		return "foreach_optional_arg";
	}

	public int getSize() {
		return 2;
	}

	public String getRhs(int i) {
		switch (i) {
		case 0:
			return "T_DOUBLE_ARROW";
		case 1:
			// foreach_variable may itself carry a leading T_AMPERSAND, as rule 71 shows.
			return "foreach_variable";
		default:
			throw new ArrayIndexOutOfBoundsException(i + " not between 0 and " + (2 - 1));
		}
	}

	public String toString() {
		return "Rule 68: foreach_optional_arg ::= T_DOUBLE_ARROW foreach_variable ";
	}

}
