/*
 * Describes production 366, the base case of assignment_list: one assignment_list_element, which
 * 365 then extends with comma-separated elements; getRhs accepts index 0 only.
 */
package com.ibm.p8.engine.parser.core;

class Rule366 extends Rule {

	public int getNumber() {
		return 366;
	}

	public String getLhs() {
		return "assignment_list";
	}

	public int getSize() {
		return 1;
	}

	public String getRhs(int i) {
		switch (i) {
		case 0:
			return "assignment_list_element";
		default:
			throw new ArrayIndexOutOfBoundsException(i + " not between 0 and 0");
		}
	}

	public String toString() {
		return "Rule 366: assignment_list ::= assignment_list_element ";
	}

}
