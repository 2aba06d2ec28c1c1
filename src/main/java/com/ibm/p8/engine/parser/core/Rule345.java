/*
 * Describes grammar production 345, where base_variable derives a single reference_variable;
 * getSize reports one symbol, getRhs answers only index 0, and any other index throws.
 */
package com.ibm.p8.engine.parser.core;

class Rule345 extends Rule {

	public int getNumber() {
		return 345;
	}

	public String getLhs() {
		return "base_variable";
	}

	public int getSize() {
		return 1;
	}

	public String getRhs(int i) {
		switch (i) {
		case 0:
			return "reference_variable";
		default:
			throw new ArrayIndexOutOfBoundsException(i + " not between 0 and 0");
		}
	}

	public String toString() {
		return "Rule 345: base_variable ::= reference_variable ";
	}

}
