/*
 * Production 309 gives static_scalar as a bare T_STRING token; getRhs returns it at index 0, and
 * the throw covers every other index, negatives included.
 */
package com.ibm.p8.engine.parser.core;

class Rule309 extends Rule {

	public Rule309() {
		super();
	}

	public int getNumber() {
		return 309;
	}

	public String getLhs() {
		return "static_scalar";
	}

	public int getSize() {
		return 1;
	}

	public String getRhs(int i) {
		switch(i) {
			case 0: return "T_STRING";
			default: throw new ArrayIndexOutOfBoundsException(i + " not between 0 and 0");

		}
	}

	public String toString() {
		return "Rule 309: static_scalar ::= " + "T_STRING ";
	}
}
