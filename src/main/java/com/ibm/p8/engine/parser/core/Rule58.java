/*
 * Rule 58 matches rule 57 but has T_FINAL in place of T_ABSTRACT, giving class_entry_type a second
 * two-token form.
 */
package com.ibm.p8.engine.parser.core;

class Rule58 extends Rule {

	public int getNumber() {
		return 58;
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
			return "T_FINAL";
		case 1:
			return "T_CLASS";
		default:
			// Any index outside 0 to 1 reaches this branch and throws.
			throw new ArrayIndexOutOfBoundsException(i + " not between 0 and " + (2 - 1));
		}
	}

	public String toString() {
		return "Rule 58: class_entry_type ::= T_FINAL T_CLASS ";
	}

}
