/*
 * Rule 65 is the empty implements_list, matching a class that has no T_IMPLEMENTS clause.
 */
package com.ibm.p8.engine.parser.core;

class Rule65 extends Rule {

	public int getNumber() {
		return 65;
	}

	public String getLhs() {
		return "implements_list";
	}

	public int getSize() {
		return 0;
	}

	public String getRhs(int i) {
		switch (i) {
		default:
			// Every index throws because the right-hand side is empty; the bound in the message is
			// -1.
			throw new ArrayIndexOutOfBoundsException(i + " not between 0 and " + (0 - 1));
		}
	}

	public String toString() {
		return "Rule 65: implements_list ::= ";
	}

}
