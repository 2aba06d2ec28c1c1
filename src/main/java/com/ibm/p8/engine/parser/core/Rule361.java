/*
 * Describes production 361, where variable_name is the single terminal T_STRING; getRhs accepts
 * only index 0 and throws for anything else.
 */
package com.ibm.p8.engine.parser.core;

class Rule361 extends Rule {

	public int getNumber() {
		return 361;
	}

	public String getLhs() {
		return "variable_name";
	}

	public int getSize() {
		return 1;
	}

	public String getRhs(int i) {
		switch (i) {
		case 0:
			return "T_STRING";
		default:
			throw new ArrayIndexOutOfBoundsException(i + " not between 0 and 0");
		}
	}

	public String toString() {
		return "Rule 361: variable_name ::= T_STRING ";
	}

}
