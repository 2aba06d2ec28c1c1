/*
 * Rule 64 gives implements_list as T_IMPLEMENTS followed by an interface_list; rule 54 places
 * implements_list after extends_from in a class declaration.
 */
package com.ibm.p8.engine.parser.core;

class Rule64 extends Rule {

	public int getNumber() {
		return 64;
	}

	public String getLhs() {
		return "implements_list";
	}

	public int getSize() {
		return 2;
	}

	public String getRhs(int i) {
		switch (i) {
		case 0:
			return "T_IMPLEMENTS";
		case 1:
			return "interface_list";
		default:
			// Only indices 0 and 1 are valid.
			throw new ArrayIndexOutOfBoundsException(i + " not between 0 and " + (2 - 1));
		}
	}

	public String toString() {
		return "Rule 64: implements_list ::= T_IMPLEMENTS interface_list ";
	}

}
