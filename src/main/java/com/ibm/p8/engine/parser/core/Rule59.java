/*
 * Rule 59 is the non-empty extends_from: T_EXTENDS followed by a single
 * fully_qualified_class_name; rule 60 is the empty alternative.
 */
package com.ibm.p8.engine.parser.core;

class Rule59 extends Rule {

	public int getNumber() {
		return 59;
	}

	public String getLhs() {
		return "extends_from";
	}

	public int getSize() {
		return 2;
	}

	public String getRhs(int i) {
		switch (i) {
		case 0:
			return "T_EXTENDS";
		case 1:
			return "fully_qualified_class_name";
		default:
			// Indices 0 and 1 are valid; others throw.
			throw new ArrayIndexOutOfBoundsException(i + " not between 0 and " + (2 - 1));
		}
	}

	public String toString() {
		return "Rule 59: extends_from ::= T_EXTENDS fully_qualified_class_name ";
	}

}
