/*
 * Describes production 346, in which base_variable is built from a simple_indirect_reference
 * followed by a reference_variable.
 */
package com.ibm.p8.engine.parser.core;

class Rule346 extends Rule {

	public int getNumber() {
		return 346;
	}

	public String getLhs() {
		return "base_variable";
	}

	public int getSize() {
		return 2;
	}

	public String getRhs(int i) {
		switch (i) {
		case 0:
			return "simple_indirect_reference";
		case 1:
			return "reference_variable";
		default:
			// Valid indices run from 0 to getSize() minus one, so an index of 2 or -1 lands here
			// and throws.
			throw new ArrayIndexOutOfBoundsException(i + " not between 0 and 1");
		}
	}

	public String toString() {
		return "Rule 346: base_variable ::= simple_indirect_reference reference_variable ";
	}

}
