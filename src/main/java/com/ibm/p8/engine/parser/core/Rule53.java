/*
 * Rule 53 spells out a function declaration as nine symbols: T_FUNCTION, an is_reference slot, the
 * T_STRING name, a parenthesized parameter_list, then a braced inner_statement_list.
 */
package com.ibm.p8.engine.parser.core;

class Rule53 extends Rule {

	public int getNumber() {
		return 53;
	}

	public String getLhs() {
		return "unticked_function_declaration_statement";
	}

	/**
	 * This value must stay equal to the number of cases in getRhs, 0 through 8.
	 */
	public int getSize() {
		return 9;
	}

	public String getRhs(int i) {
		switch (i) {
		case 0:
			return "T_FUNCTION";
		case 1:
			// is_reference may match nothing through rule 52, so this slot can be empty in the
			// input.
			return "is_reference";
		case 2:
			return "T_STRING";
		case 3:
			return "T_LPAR";
		case 4:
			return "parameter_list";
		case 5:
			return "T_RPAR";
		case 6:
			return "T_CURLY_OPEN";
		case 7:
			return "inner_statement_list";
		case 8:
			return "T_CURLY_CLOSE";
		default:
			throw new ArrayIndexOutOfBoundsException(i + " not between 0 and " + (9 - 1));
		}
	}

	public String toString() {
		return "Rule 53: unticked_function_declaration_statement ::= T_FUNCTION is_reference T_STRING T_LPAR parameter_list T_RPAR T_CURLY_OPEN inner_statement_list T_CURLY_CLOSE ";
	}

}
