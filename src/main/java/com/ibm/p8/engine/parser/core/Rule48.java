/*
 * Grammar rule 48 gives use_filename a parenthesized form: the same string token as rule 47,
 * placed between T_LPAR and T_RPAR.
 */
package com.ibm.p8.engine.parser.core;

class Rule48 extends Rule {

	public int getNumber() {
		return 48;
	}

	public String getLhs() {
		return "use_filename";
	}

	public int getSize() {
		return 3;
	}

	public String getRhs(int i) {
		switch (i) {
		case 0:
			return "T_LPAR";
		case 1:
			return "T_CONSTANT_ENCAPSED_STRING";
		case 2:
			return "T_RPAR";
		default:
			// Indices 0 to 2 are valid; for example, getRhs(3) throws with the message "3 not
			// between 0 and 2".
			throw new ArrayIndexOutOfBoundsException(i + " not between 0 and " + (3 - 1));
		}
	}

	public String toString() {
		return "Rule 48: use_filename ::= T_LPAR T_CONSTANT_ENCAPSED_STRING T_RPAR ";
	}

}
