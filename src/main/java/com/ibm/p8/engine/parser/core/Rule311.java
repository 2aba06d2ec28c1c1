/*
 * Production 311 gives static_scalar as a static_encaps_list between two T_SINGLE_QUOTE tokens,
 * the single-quote counterpart of rule 310.
 */
package com.ibm.p8.engine.parser.core;

class Rule311 extends Rule {

	public Rule311() {
		super();
	}

	public int getNumber() {
		return 311;
	}

	public String getLhs() {
		return "static_scalar";
	}

	public int getSize() {
		return 3;
	}

	public String getRhs(int i) {
		switch(i) {
			// Indexes 0 and 2 return the same name, so only the position tells the opening quote
			// from the closing one.
			case 0: return "T_SINGLE_QUOTE";
			case 1: return "static_encaps_list";
			case 2: return "T_SINGLE_QUOTE";
			default: throw new ArrayIndexOutOfBoundsException(i + " not between 0 and 2");

		}
	}

	public String toString() {
		return "Rule 311: static_scalar ::= " + "T_SINGLE_QUOTE " + "static_encaps_list " + "T_SINGLE_QUOTE ";
	}
}
