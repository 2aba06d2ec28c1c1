/*
 * Production 313 gives static_scalar as a single static_class_constant, which rule 314 defines as
 * two T_STRING tokens joined by T_PAAMAYIM_NEKUDOTAYIM.
 */
package com.ibm.p8.engine.parser.core;

class Rule313 extends Rule {

	public Rule313() {
		super();
	}

	public int getNumber() {
		return 313;
	}

	public String getLhs() {
		return "static_scalar";
	}

	public int getSize() {
		return 1;
	}

	public String getRhs(int i) {
		switch(i) {
			case 0: return "static_class_constant";
			default: throw new ArrayIndexOutOfBoundsException(i + " not between 0 and 0");

		}
	}

	public String toString() {
		return "Rule 313: static_scalar ::= " + "static_class_constant ";
	}
}
