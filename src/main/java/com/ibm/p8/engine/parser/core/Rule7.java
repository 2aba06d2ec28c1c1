/*
 * Rule 7 lets a top_statement be a class_declaration_statement, the third top_statement choice
 * after rules 5 and 6.
 */
package com.ibm.p8.engine.parser.core;

class Rule7 extends Rule {

	public int getNumber() {
		return 7;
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
			return "class_declaration_statement";
		default:
			// Any index other than 0 throws.
			throw new ArrayIndexOutOfBoundsException(i + " not between 0 and " + (1 - 1));
		}
	}

	public String toString() {
		return "Rule 7: top_statement ::= class_declaration_statement ";
	}

}
