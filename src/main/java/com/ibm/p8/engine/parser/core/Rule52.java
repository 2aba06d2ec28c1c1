/*
 * Rule 52 is the empty is_reference alternative, so getSize returns 0 and the right-hand side has
 * no symbols.
 */
package com.ibm.p8.engine.parser.core;

class Rule52 extends Rule {

	public int getNumber() {
		return 52;
	}

	public String getLhs() {
		return "is_reference";
	}

	public int getSize() {
		return 0;
	}

	public String getRhs(int i) {
		switch (i) {
		default:
			// With no cases, every index throws, and the bound 0 - 1 makes the message read, for
			// example, "0 not between 0 and -1".
			throw new ArrayIndexOutOfBoundsException(i + " not between 0 and " + (0 - 1));
		}
	}

	public String toString() {
		return "Rule 52: is_reference ::= ";
	}

}
