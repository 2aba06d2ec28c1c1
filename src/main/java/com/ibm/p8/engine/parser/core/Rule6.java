/*
 * Rule 6 lets a top_statement be a function_declaration_statement, one of the top_statement
 * choices alongside rules 5 and 7.
 */
package com.ibm.p8.engine.parser.core;

class Rule6 extends Rule {

	public int getNumber() {
		return 6;
	}

	public String getLhs() {
		return "top_statement";
	}

	public int getSize() {
		return 1;
	}

	public String getRhs(int i) {
		switch (i) {
		case 0:
			return "function_declaration_statement";
		default:
			// Positions other than 0 throw ArrayIndexOutOfBoundsException.
			throw new ArrayIndexOutOfBoundsException(i + " not between 0 and " + (1 - 1));
		}
	}

	public String toString() {
		return "Rule 6: top_statement ::= function_declaration_statement ";
	}

}
