/*
 * Describes production 358, left-recursive like 348: an object_dim_list followed by a bracketed
 * dim_offset yields an object_dim_list, so bracket suffixes can repeat.
 */
package com.ibm.p8.engine.parser.core;

class Rule358 extends Rule {

	public int getNumber() {
		return 358;
	}

	public String getLhs() {
		return "object_dim_list";
	}

	public int getSize() {
		return 4;
	}

	/**
	 * dim_offset sits at index 2, between the two bracket tokens.
	 */
	public String getRhs(int i) {
		switch (i) {
		case 0:
			return "object_dim_list";
		case 1:
			return "T_BRACKET_OPEN";
		case 2:
			return "dim_offset";
		case 3:
			return "T_BRACKET_CLOSE";
		default:
			throw new ArrayIndexOutOfBoundsException(i + " not between 0 and 3");
		}
	}

	public String toString() {
		return "Rule 358: object_dim_list ::= object_dim_list T_BRACKET_OPEN dim_offset T_BRACKET_CLOSE ";
	}

}
