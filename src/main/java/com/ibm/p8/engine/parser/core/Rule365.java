/*
 * Describes production 365, which is left-recursive: an assignment_list, a comma and an
 * assignment_list_element build longer lists.
 */
package com.ibm.p8.engine.parser.core;

class Rule365 extends Rule {

	public int getNumber() {
		return 365;
	}

	public String getLhs() {
		return "assignment_list";
	}

	public int getSize() {
		return 3;
	}

	/**
	 * Index 1 is the separating T_COMMA; three elements need 366 once and then this production
	 * twice.
	 */
	public String getRhs(int i) {
		switch (i) {
		case 0:
			return "assignment_list";
		case 1:
			return "T_COMMA";
		case 2:
			return "assignment_list_element";
		default:
			throw new ArrayIndexOutOfBoundsException(i + " not between 0 and 2");
		}
	}

	public String toString() {
		return "Rule 365: assignment_list ::= assignment_list T_COMMA assignment_list_element ";
	}

}
