/*
 * Rule 51 is the non-empty is_reference choice, a single T_AMPERSAND token; rule 52 gives the
 * empty alternative.
 */
package com.ibm.p8.engine.parser.core;

class Rule51 extends Rule {

	public int getNumber() {
		return 51;
	}

	public String getLhs() {
		return "is_reference";
	}

	public int getSize() {
		return 1;
	}

	public String getRhs(int i) {
		switch (i) {
		case 0:
			return "T_AMPERSAND";
		default:
			// Indices other than 0 throw.
			throw new ArrayIndexOutOfBoundsException(i + " not between 0 and " + (1 - 1));
		}
	}

	public String toString() {
		return "Rule 51: is_reference ::= T_AMPERSAND ";
	}

}
