/*
 * Describes production 359, the curly-brace counterpart of 358: object_dim_list, T_CURLY_OPEN,
 * expr and T_CURLY_CLOSE yield an object_dim_list.
 */
package com.ibm.p8.engine.parser.core;

class Rule359 extends Rule {

	public int getNumber() {
		return 359;
	}

	public String getLhs() {
		return "object_dim_list";
	}

	public int getSize() {
		return 4;
	}

	public String getRhs(int i) {
		switch (i) {
		case 0:
			return "object_dim_list";
		case 1:
			return "T_CURLY_OPEN";
		case 2:
			return "expr";
		case 3:
			return "T_CURLY_CLOSE";
		default:
			// There are four symbols, so only indices 0 to 3 are valid.
			throw new ArrayIndexOutOfBoundsException(i + " not between 0 and 3");
		}
	}

	public String toString() {
		return "Rule 359: object_dim_list ::= object_dim_list T_CURLY_OPEN expr T_CURLY_CLOSE ";
	}

}
