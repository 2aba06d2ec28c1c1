/*
 * Production 299 gives common_scalar as sign then T_DNUMBER, the signed counterpart of rule 301
 * and the T_DNUMBER sibling of rule 298; indexes past 1 throw.
 */
package com.ibm.p8.engine.parser.core;

class Rule299 extends Rule {

	public Rule299() {
		super();
	}

	public int getNumber() {
		return 299;
	}

	public String getLhs() {
		return "common_scalar";
	}

	public int getSize() {
		return 2;
	}

	public String getRhs(int i) {
		switch(i) {
			case 0: return "sign";
			case 1: return "T_DNUMBER";
			default: throw new ArrayIndexOutOfBoundsException(i + " not between 0 and 1");

		}
	}

	public String toString() {
		return "Rule 299: common_scalar ::= " + "sign " + "T_DNUMBER ";
	}
}
