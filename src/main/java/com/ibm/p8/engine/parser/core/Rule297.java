/*
 * Production 297 makes sign the single token T_MINUS, the counterpart of rule 296; getRhs returns
 * it for index 0 and throws for any other index.
 */
package com.ibm.p8.engine.parser.core;

class Rule297 extends Rule {

	public Rule297() {
		super();
	}

	public int getNumber() {
		return 297;
	}

	public String getLhs() {
		return "sign";
	}

	public int getSize() {
		return 1;
	}

	public String getRhs(int i) {
		switch(i) {
			case 0: return "T_MINUS";
			default: throw new ArrayIndexOutOfBoundsException(i + " not between 0 and 0");

		}
	}

	public String toString() {
		return "Rule 297: sign ::= " + "T_MINUS ";
	}
}
