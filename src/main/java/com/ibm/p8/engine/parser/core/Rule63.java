/*
 * Rule 63 is the empty interface_extends_list, used when an interface declaration has no T_EXTENDS
 * clause.
 */
package com.ibm.p8.engine.parser.core;

class Rule63 extends Rule {

	public int getNumber() {
		return 63;
	}

	public String getLhs() {
		return "interface_extends_list";
	}

	public int getSize() {
		return 0;
	}

	public String getRhs(int i) {
		switch (i) {
		default:
			// With size 0, every index throws, and the bound in the message is 0 - 1, or -1.
			throw new ArrayIndexOutOfBoundsException(i + " not between 0 and " + (0 - 1));
		}
	}

	public String toString() {
		return "Rule 63: interface_extends_list ::= ";
	}

}
