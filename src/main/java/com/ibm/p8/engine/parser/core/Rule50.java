/*
 * Rule 50 wraps unticked_class_declaration_statement as class_declaration_statement; rules 54 and
 * 55 define the unticked form for classes and interfaces.
 */
package com.ibm.p8.engine.parser.core;

class Rule50 extends Rule {

	public int getNumber() {
		return 50;
	}

	public String getLhs() {
		return "class_declaration_statement";
	}

	public int getSize() {
		return 1;
	}

	public String getRhs(int i) {
		switch (i) {
		case 0:
			return "unticked_class_declaration_statement";
		default:
			// Index 0 is the only valid position; the upper bound in the message evaluates to 0.
			throw new ArrayIndexOutOfBoundsException(i + " not between 0 and " + (1 - 1));
		}
	}

	public String toString() {
		return "Rule 50: class_declaration_statement ::= unticked_class_declaration_statement ";
	}

}
