/*
 * Describes production 350, a unit production where reference_variable is a single
 * compound_variable; getRhs accepts only index 0 and throws otherwise.
 */
package com.ibm.p8.engine.parser.core;

class Rule350 extends Rule {

	public int getNumber() {
		return 350;
	}

	public String getLhs() {
		return "reference_variable";
	}

	public int getSize() {
		return 1;
	}

	public String getRhs(int i) {
		switch (i) {
		case 0:
			return "compound_variable";
		default:
			throw new ArrayIndexOutOfBoundsException(i + " not between 0 and 0");
		}
	}

	public String toString() {
		return "Rule 350: reference_variable ::= compound_variable ";
	}

}
