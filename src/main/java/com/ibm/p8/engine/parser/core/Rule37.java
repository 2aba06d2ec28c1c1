/*
 * Describes production 37, a thirteen-symbol unticked_statement: T_TRY with a braced
 * inner_statement_list, then one T_CATCH clause naming a fully_qualified_class_name and a
 * T_VARIABLE in parentheses with its own braced body, then additional_catches.
 */
package com.ibm.p8.engine.parser.core;

class Rule37 extends Rule {

	public int getNumber() {
		return 37;
	}

	public String getLhs() {
		return "unticked_statement";
	}

	public int getSize() {
		return 13;
	}

	/**
	 * Indices 2 and 10 both return inner_statement_list, for the try body and the catch body; 12
	 * is additional_catches, the last valid index.
	 */
	public String getRhs(int i) {
		switch (i) {
		case 0:
			return "T_TRY";
		case 1:
			return "T_CURLY_OPEN";
		case 2:
			return "inner_statement_list";
		case 3:
			return "T_CURLY_CLOSE";
		case 4:
			return "T_CATCH";
		case 5:
			return "T_LPAR";
		case 6:
			return "fully_qualified_class_name";
		case 7:
			return "T_VARIABLE";
		case 8:
			return "T_RPAR";
		case 9:
			return "T_CURLY_OPEN";
		case 10:
			return "inner_statement_list";
		case 11:
			return "T_CURLY_CLOSE";
		case 12:
			return "additional_catches";
		default:
			throw new ArrayIndexOutOfBoundsException(i + " not between 0 and 12");
		}
	}

	public String toString() {
		return "Rule 37: unticked_statement ::= T_TRY T_CURLY_OPEN inner_statement_list T_CURLY_CLOSE T_CATCH T_LPAR fully_qualified_class_name T_VARIABLE T_RPAR T_CURLY_OPEN inner_statement_list T_CURLY_CLOSE additional_catches ";
	}

}
