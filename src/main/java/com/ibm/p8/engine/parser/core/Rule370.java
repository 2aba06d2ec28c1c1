/*
 * Describes production 370, a list_expression written as T_LIST followed by a parenthesised
 * assignment_list.
 */
package com.ibm.p8.engine.parser.core;

class Rule370 extends Rule {

	public int getNumber() {
		return 370;
	}

	public String getLhs() {
		return "list_expression";
	}

	public int getSize() {
		return 4;
	}

	/**
	 * The assignment_list at index 2 may itself hold list_expression elements through 368, which
	 * allows nesting.
	 */
	public String getRhs(int i) {
		switch (i) {
		case 0:
			return "T_LIST";
		case 1:
			return "T_LPAR";
		case 2:
			return "assignment_list";
		case 3:
			return "T_RPAR";
		default:
			throw new ArrayIndexOutOfBoundsException(i + " not between 0 and 3");
		}
	}

	public String toString() {
		return "Rule 370: list_expression ::= T_LIST T_LPAR assignment_list T_RPAR ";
	}

}
