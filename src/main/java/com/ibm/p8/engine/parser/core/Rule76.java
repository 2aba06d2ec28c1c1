/*
 * Rule 76 lets declare_statement be one statement, which getRhs(0) returns.
 */
package com.ibm.p8.engine.parser.core;

class Rule76 extends Rule {

	public int getNumber() {
		return 76;
	}

	public String getLhs() {
		return "declare_statement";
	}

	public int getSize() {
		return 1;
	}

	public String getRhs(int i) {
		switch (i) {
		case 0:
			return "statement";
		default:
			// Any other index throws, since the right-hand side holds a single symbol.
			throw new ArrayIndexOutOfBoundsException(i + " not between 0 and " + (1 - 1));
		}
	}

	public String toString() {
		return "Rule 76: declare_statement ::= statement ";
	}

}
