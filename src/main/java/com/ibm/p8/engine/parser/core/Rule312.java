/*
 * Production 312 gives static_scalar as T_ARRAY, T_LPAR, static_array_pair_list and T_RPAR, four
 * symbols whose count getSize reports.
 */
package com.ibm.p8.engine.parser.core;

class Rule312 extends Rule {

	public Rule312() {
		super();
	}

	public int getNumber() {
		return 312;
	}

	public String getLhs() {
		return "static_scalar";
	}

	public int getSize() {
		return 4;
	}

	public String getRhs(int i) {
		switch(i) {
			case 0: return "T_ARRAY";
			case 1: return "T_LPAR";
			case 2: return "static_array_pair_list";
			case 3: return "T_RPAR";
			// Valid indexes run from 0 to 3; anything else throws.
			default: throw new ArrayIndexOutOfBoundsException(i + " not between 0 and 3");

		}
	}

	public String toString() {
		return "Rule 312: static_scalar ::= " + "T_ARRAY " + "T_LPAR " + "static_array_pair_list " + "T_RPAR ";
	}
}
