/*
 * Describes production 369, the empty assignment_list_element, with getSize 0.
 */
package com.ibm.p8.engine.parser.core;

class Rule369 extends Rule {

	public int getNumber() {
		return 369;
	}

	public String getLhs() {
		return "assignment_list_element";
	}

	public int getSize() {
		return 0;
	}

	/**
	 * No index is valid, so even 0 throws.
	 */
	public String getRhs(int i) {
		switch (i) {
		default:
			throw new ArrayIndexOutOfBoundsException(i + " not between 0 and -1");
		}
	}

	public String toString() {
		return "Rule 369: assignment_list_element ::= ";
	}

}
