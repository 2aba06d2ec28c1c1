/*
 * Rule 69 is the empty foreach_optional_arg, used when no T_DOUBLE_ARROW part appears.
 */
package com.ibm.p8.engine.parser.core;

class Rule69 extends Rule {

	public int getNumber() {
		return 69;
	}

	public String getLhs() {
		return "foreach_optional_arg";
	}

	public int getSize() {
		return 0;
	}

	public String getRhs(int i) {
		switch (i) {
		default:
			// Size is 0, so each call throws; for example, getRhs(0) reports "0 not between 0 and
			// -1".
			throw new ArrayIndexOutOfBoundsException(i + " not between 0 and " + (0 - 1));
		}
	}

	public String toString() {
		return "Rule 69: foreach_optional_arg ::= ";
	}

}
