/*
 * Production 295 gives ctor_arguments an empty right-hand side, so the arguments may be absent;
 * getSize is 0 and any getRhs call throws.
 */
package com.ibm.p8.engine.parser.core;

class Rule295 extends Rule {

	public Rule295() {
		super();
	}

	public int getNumber() {
		return 295;
	}

	public String getLhs() {
		return "ctor_arguments";
	}

	public int getSize() {
		return 0;
	}

	public String getRhs(int i) {
		switch(i) {
			default: throw new ArrayIndexOutOfBoundsException(i + " not between 0 and -1");

		}
	}

	public String toString() {
		return "Rule 295: ctor_arguments ::= " + "";
	}
}
