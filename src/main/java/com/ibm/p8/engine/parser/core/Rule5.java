/*
 * Rule 5 lets a top_statement be a plain statement; rules 6 and 7 give two more top_statement
 * choices.
 */
package com.ibm.p8.engine.parser.core;

class Rule5 extends Rule {

	public int getNumber() {
		return 5;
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
			return "statement";
		default:
			// Only position 0 exists, so any other index throws.
			throw new ArrayIndexOutOfBoundsException(i + " not between 0 and " + (1 - 1));
		}
	}

	public String toString() {
		return "Rule 5: top_statement ::= statement ";
	}

}
