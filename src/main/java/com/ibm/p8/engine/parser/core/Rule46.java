/*
 * Grammar rule 46, in which unset_variable is formed from a single variable symbol.
 */
package com.ibm.p8.engine.parser.core;

class Rule46 extends Rule {

	public int getNumber() {
		return 46;
	}

	public String getLhs() {
		return "unset_variable";
	}

	public int getSize() {
		return 1;
	}

	public String getRhs(int i) {
		switch (i) {
		case 0:
			return "variable";
		default:
			// Only index 0 is valid, and the message bound 1 - 1 evaluates to 0, the last valid
			// position.
			throw new ArrayIndexOutOfBoundsException(i + " not between 0 and " + (1 - 1));
		}
	}

	public String toString() {
		return "Rule 46: unset_variable ::= variable ";
	}

}
