/*
 * Rule 49 makes function_declaration_statement a one-symbol wrapper around
 * unticked_function_declaration_statement, whose full shape rule 53 spells out.
 */
package com.ibm.p8.engine.parser.core;

class Rule49 extends Rule {

	public int getNumber() {
		return 49;
	}

	public String getLhs() {
		return "function_declaration_statement";
	}

	/**
	 * A size of 1 matches the single case in getRhs and the one symbol in toString.
	 */
	public int getSize() {
		return 1;
	}

	public String getRhs(int i) {
		switch (i) {
		case 0:
			return "unticked_function_declaration_statement";
		default:
			throw new ArrayIndexOutOfBoundsException(i + " not between 0 and " + (1 - 1));
		}
	}

	public String toString() {
		return "Rule 49: function_declaration_statement ::= unticked_function_declaration_statement ";
	}

}
