/*
 * Describes production 36, an unticked_statement consisting of just T_SEMICOLON; getSize is 1 and
 * getRhs(0) returns that terminal, while other indices throw.
 */
package com.ibm.p8.engine.parser.core;

class Rule36 extends Rule {

	public int getNumber() {
		return 36;
	}

	public String getLhs() {
		return "unticked_statement";
	}

	public int getSize() {
		return 1;
	}

	public String getRhs(int i) {
		switch (i) {
		case 0:
			return "T_SEMICOLON";
		default:
			throw new ArrayIndexOutOfBoundsException(i + " not between 0 and 0");
		}
	}

	public String toString() {
		return "Rule 36: unticked_statement ::= T_SEMICOLON ";
	}

}
