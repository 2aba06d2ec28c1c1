/*
 * Rule 61 derives interface_entry from the single T_INTERFACE token, and rule 55 uses
 * interface_entry to begin an interface declaration.
 */
package com.ibm.p8.engine.parser.core;

class Rule61 extends Rule {

	public int getNumber() {
		return 61;
	}

	public String getLhs() {
		return "interface_entry";
	}

	public int getSize() {
		return 1;
	}

	public String getRhs(int i) {
		switch (i) {
		case 0:
			return "T_INTERFACE";
		default:
			// Only index 0 is valid.
			throw new ArrayIndexOutOfBoundsException(i + " not between 0 and " + (1 - 1));
		}
	}

	public String toString() {
		return "Rule 61: interface_entry ::= T_INTERFACE ";
	}

}
