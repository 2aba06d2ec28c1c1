/*
 * Production 314 gives static_class_constant as T_STRING, T_PAAMAYIM_NEKUDOTAYIM and T_STRING, a
 * three-symbol right-hand side.
 */
package com.ibm.p8.engine.parser.core;

class Rule314 extends Rule {

	public Rule314() {
		super();
	}

	public int getNumber() {
		return 314;
	}

	public String getLhs() {
		return "static_class_constant";
	}

	public int getSize() {
		return 3;
	}

	public String getRhs(int i) {
		switch(i) {
			// Indexes 0 and 2 both return T_STRING, the names on either side of the separator
			// token at index 1.
			case 0: return "T_STRING";
			case 1: return "T_PAAMAYIM_NEKUDOTAYIM";
			case 2: return "T_STRING";
			default: throw new ArrayIndexOutOfBoundsException(i + " not between 0 and 2");

		}
	}

	public String toString() {
		return "Rule 314: static_class_constant ::= " + "T_STRING " + "T_PAAMAYIM_NEKUDOTAYIM " + "T_STRING ";
	}
}
