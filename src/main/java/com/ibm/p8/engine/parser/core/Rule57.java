/*
 * Rule 57 derives class_entry_type from T_ABSTRACT followed by T_CLASS, so positions 0 and 1 are
 * valid.
 */
package com.ibm.p8.engine.parser.core;

class Rule57 extends Rule {

	public int getNumber() {
		return 57;
	}

	public String getLhs() {
		return "class_entry_type";
	}

	public int getSize() {
		return 2;
	}

	public String getRhs(int i) {
		switch (i) {
		case 0:
			return "T_ABSTRACT";
		case 1:
			return "T_CLASS";
		default:
			// For example, getRhs(2) throws with "2 not between 0 and 1".
			throw new ArrayIndexOutOfBoundsException(i + " not between 0 and " + (2 - 1));
		}
	}

	public String toString() {
		return "Rule 57: class_entry_type ::= T_ABSTRACT T_CLASS ";
	}

}
