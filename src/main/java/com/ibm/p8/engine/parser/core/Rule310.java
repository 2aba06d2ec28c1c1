/*
 * Production 310 gives static_scalar as a static_encaps_list between two T_DOUBLE_QUOTE tokens.
 */
package com.ibm.p8.engine.parser.core;

class Rule310 extends Rule {

	public Rule310() {
		super();
	}

	public int getNumber() {
		return 310;
	}

	public String getLhs() {
		return "static_scalar";
	}

	public int getSize() {
		return 3;
	}

	public String getRhs(int i) {
		switch(i) {
			// Indexes 0 and 2 return the same token name, so the symbol name alone does not tell
			// the opening quote from the closing one.
			case 0: return "T_DOUBLE_QUOTE";
			case 1: return "static_encaps_list";
			case 2: return "T_DOUBLE_QUOTE";
			default: throw new ArrayIndexOutOfBoundsException(i + " not between 0 and 2");

		}
	}

	public String toString() {
		return "Rule 310: static_scalar ::= " + "T_DOUBLE_QUOTE " + "static_encaps_list " + "T_DOUBLE_QUOTE ";
	}
}
