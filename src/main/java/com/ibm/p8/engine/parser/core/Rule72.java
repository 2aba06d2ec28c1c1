/*
 * Rule 72 lets for_statement be one statement; rule 73 gives the colon form closed by T_ENDFOR.
 */
package com.ibm.p8.engine.parser.core;

class Rule72 extends Rule {

	public int getNumber() {
		return 72;
	}

	public String getLhs() {
		return "for_statement";
	}

	public int getSize() {
		return 1;
	}

	public String getRhs(int i) {
		switch (i) {
		case 0:
			return "statement";
		default:
			// Only index 0 is accepted.
			throw new ArrayIndexOutOfBoundsException(i + " not between 0 and " + (1 - 1));
		}
	}

	public String toString() {
		return "Rule 72: for_statement ::= statement ";
	}

}
