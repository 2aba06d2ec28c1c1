/*
 * Rule 67 makes interface_list left-recursive: an existing interface_list, then T_COMMA, then one
 * more fully_qualified_class_name.
 */
package com.ibm.p8.engine.parser.core;

class Rule67 extends Rule {

	public int getNumber() {
		return 67;
	}

	public String getLhs() {
		return "interface_list";
	}

	public int getSize() {
		return 3;
	}

	public String getRhs(int i) {
		switch (i) {
		case 0:
			// The list symbol comes first, so "A, B, C" builds as ((A), B), C: rule 66 handles A,
			// then this rule applies twice.
			return "interface_list";
		case 1:
			return "T_COMMA";
		case 2:
			return "fully_qualified_class_name";
		default:
			throw new ArrayIndexOutOfBoundsException(i + " not between 0 and " + (3 - 1));
		}
	}

	public String toString() {
		return "Rule 67: interface_list ::= interface_list T_COMMA fully_qualified_class_name ";
	}

}
