/*
 * Describes production 351, where compound_variable is the single terminal T_VARIABLE; getSize is
 * 1 and getRhs(0) is the only valid lookup.
 */
package com.ibm.p8.engine.parser.core;

class Rule351 extends Rule {

	public int getNumber() {
		return 351;
	}

	public String getLhs() {
		return "compound_variable";
	}

	public int getSize() {
		return 1;
	}

	public String getRhs(int i) {
		switch (i) {
		case 0:
			return "T_VARIABLE";
		default:
			throw new ArrayIndexOutOfBoundsException(i + " not between 0 and 0");
		}
	}

	public String toString() {
		return "Rule 351: compound_variable ::= T_VARIABLE ";
	}

}
