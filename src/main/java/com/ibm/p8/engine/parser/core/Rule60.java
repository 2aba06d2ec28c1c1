/*
 * Rule 60 is the empty extends_from alternative, which covers a class declaration without
 * T_EXTENDS.
 */
package com.ibm.p8.engine.parser.core;

class Rule60 extends Rule {

	public int getNumber() {
		return 60;
	}

	public String getLhs() {
		return "extends_from";
	}

	public int getSize() {
		return 0;
	}

	public String getRhs(int i) {
		switch (i) {
		default:
			// No symbols exist, so every index throws; the upper bound in the message is -1.
			throw new ArrayIndexOutOfBoundsException(i + " not between 0 and " + (0 - 1));
		}
	}

	public String toString() {
		return "Rule 60: extends_from ::= ";
	}

}
