/*
 * Rule 62 is the non-empty interface_extends_list: T_EXTENDS followed by an interface_list, which
 * rules 66 and 67 let hold one or more comma-separated names.
 */
package com.ibm.p8.engine.parser.core;

class Rule62 extends Rule {

	public int getNumber() {
		return 62;
	}

	public String getLhs() {
		return "interface_extends_list";
	}

	public int getSize() {
		return 2;
	}

	public String getRhs(int i) {
		switch (i) {
		case 0:
			return "T_EXTENDS";
		case 1:
			return "interface_list";
		default:
			throw new ArrayIndexOutOfBoundsException(i + " not between 0 and " + (2 - 1));
		}
	}

	public String toString() {
		return "Rule 62: interface_extends_list ::= T_EXTENDS interface_list ";
	}

}
