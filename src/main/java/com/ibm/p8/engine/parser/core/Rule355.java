/*
 * Describes production 355, the empty alternative of dim_offset, so getSize is 0.
 */
package com.ibm.p8.engine.parser.core;

class Rule355 extends Rule {

	public int getNumber() {
		return 355;
	}

	public String getLhs() {
		return "dim_offset";
	}

	public int getSize() {
		return 0;
	}

	/**
	 * With no symbols, every index, including 0, falls to the default and throws.
	 */
	public String getRhs(int i) {
		switch (i) {
		default:
			throw new ArrayIndexOutOfBoundsException(i + " not between 0 and -1");
		}
	}

	public String toString() {
		return "Rule 355: dim_offset ::= ";
	}

}
