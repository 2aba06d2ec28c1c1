/*
 * Describes production 367, where assignment_list_element is a single variable; getSize is 1 and
 * any index other than 0 throws.
 */
package com.ibm.p8.engine.parser.core;

class Rule367 extends Rule {

	public int getNumber() {
		return 367;
	}

	public String getLhs() {
		return "assignment_list_element";
	}

	public int getSize() {
		return 1;
	}

	public String getRhs(int i) {
		switch (i) {
		case 0:
			return "variable";
		default:
			throw new ArrayIndexOutOfBoundsException(i + " not between 0 and 0");
		}
	}

	public String toString() {
		return "Rule 367: assignment_list_element ::= variable ";
	}

}
