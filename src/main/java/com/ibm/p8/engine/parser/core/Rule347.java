/*
 * Describes production 347, letting base_variable be a lone static_member; getSize is 1, so
 * getRhs(0) returns that symbol and every other index throws.
 */
package com.ibm.p8.engine.parser.core;

class Rule347 extends Rule {

	public int getNumber() {
		return 347;
	}

	public String getLhs() {
		return "base_variable";
	}

	public int getSize() {
		return 1;
	}

	public String getRhs(int i) {
		switch (i) {
		case 0:
			return "static_member";
		default:
			throw new ArrayIndexOutOfBoundsException(i + " not between 0 and 0");
		}
	}

	public String toString() {
		return "Rule 347: base_variable ::= static_member ";
	}

}
