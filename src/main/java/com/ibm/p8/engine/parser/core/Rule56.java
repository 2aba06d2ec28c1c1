/*
 * Rule 56 is the plain class_entry_type, a lone T_CLASS token; rules 57 and 58 add T_ABSTRACT and
 * T_FINAL prefixes.
 */
package com.ibm.p8.engine.parser.core;

class Rule56 extends Rule {

	public int getNumber() {
		return 56;
	}

	public String getLhs() {
		return "class_entry_type";
	}

	public int getSize() {
		return 1;
	}

	public String getRhs(int i) {
		switch (i) {
		case 0:
			return "T_CLASS";
		// Only index 0 is accepted.
		default:
			throw new ArrayIndexOutOfBoundsException(i + " not between 0 and " + (1 - 1));
		}
	}

	public String toString() {
		return "Rule 56: class_entry_type ::= T_CLASS ";
	}

}
