/*
 * Rule 54 describes a class declaration in seven symbols: class_entry_type, the T_STRING name, the
 * extends_from and implements_list parts, and a braced class_statement_list.
 */
package com.ibm.p8.engine.parser.core;

class Rule54 extends Rule {

	public int getNumber() {
		return 54;
	}

	public String getLhs() {
		return "unticked_class_declaration_statement";
	}

	public int getSize() {
		return 7;
	}

	public String getRhs(int i) {
		switch (i) {
		case 0:
			return "class_entry_type";
		case 1:
			return "T_STRING";
		case 2:
			// extends_from and implements_list each have an empty alternative (rules 60 and 65),
			// so both clauses are optional.
			return "extends_from";
		case 3:
			return "implements_list";
		case 4:
			return "T_CURLY_OPEN";
		case 5:
			return "class_statement_list";
		case 6:
			return "T_CURLY_CLOSE";
		default:
			throw new ArrayIndexOutOfBoundsException(i + " not between 0 and " + (7 - 1));
		}
	}

	public String toString() {
		return "Rule 54: unticked_class_declaration_statement ::= class_entry_type T_STRING extends_from implements_list T_CURLY_OPEN class_statement_list T_CURLY_CLOSE ";
	}

}
