/*
 * Grammar rule 47 lets use_filename reduce from one T_CONSTANT_ENCAPSED_STRING token, so index 0
 * is the only right-hand position.
 */
package com.ibm.p8.engine.parser.core;

class Rule47 extends Rule {

	public int getNumber() {
		return 47;
	}

	public String getLhs() {
		return "use_filename";
	}

	public int getSize() {
		return 1;
	}

	public String getRhs(int i) {
		switch (i) {
		case 0:
			return "T_CONSTANT_ENCAPSED_STRING";
		default:
			// Any index other than 0 throws; the bound in the message is 1 - 1, that is 0.
			throw new ArrayIndexOutOfBoundsException(i + " not between 0 and " + (1 - 1));
		}
	}

	public String toString() {
		return "Rule 47: use_filename ::= T_CONSTANT_ENCAPSED_STRING ";
	}

}
