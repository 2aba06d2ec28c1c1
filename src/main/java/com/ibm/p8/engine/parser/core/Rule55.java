/*
 * Rule 55 is the interface counterpart of rule 54: it produces the same
 * unticked_class_declaration_statement from six symbols and has no implements_list slot.
 */
package com.ibm.p8.engine.parser.core;

class Rule55 extends Rule {

	public int getNumber() {
		return 55;
	}

	public String getLhs() {
		return "unticked_class_declaration_statement";
	}

	public int getSize() {
		return 6;
	}

	public String getRhs(int i) {
		switch (i) {
		case 0:
			return "interface_entry";
		case 1:
			return "T_STRING";
		case 2:
			// interface_extends_list can be empty through rule 63, so an interface need not extend
			// anything.
			return "interface_extends_list";
		case 3:
			return "T_CURLY_OPEN";
		case 4:
			return "class_statement_list";
		case 5:
			return "T_CURLY_CLOSE";
		default:
			throw new ArrayIndexOutOfBoundsException(i + " not between 0 and " + (6 - 1));
		}
	}

	public String toString() {
		return "Rule 55: unticked_class_declaration_statement ::= interface_entry T_STRING interface_extends_list T_CURLY_OPEN class_statement_list T_CURLY_CLOSE ";
	}

}
