/*
 * Rule 74 lets foreach_statement be one statement, the single-statement counterpart to the colon
 * form in rule 75.
 */
package com.ibm.p8.engine.parser.core;

class Rule74 extends Rule {

	public int getNumber() {
		return 74;
	}

	public String getLhs() {
		return "foreach_statement";
	}

	public int getSize() {
		return 1;
	}

	public String getRhs(int i) {
		switch (i) {
		case 0:
			return "statement";
		default:
			// Indices other than 0 throw.
			throw new ArrayIndexOutOfBoundsException(i + " not between 0 and " + (1 - 1));
		}
	}

	public String toString() {
		return "Rule 74: foreach_statement ::= statement ";
	}

}
