/*
 * Describes production 368, letting an assignment_list_element be a nested list_expression, which
 * through 370 can hold another assignment_list.
 */
package com.ibm.p8.engine.parser.core;

class Rule368 extends Rule {

	public int getNumber() {
		return 368;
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
			return "list_expression";
		default:
			throw new ArrayIndexOutOfBoundsException(i + " not between 0 and 0");
		}
	}

	public String toString() {
		return "Rule 368: assignment_list_element ::= list_expression ";
	}

}
