/*
 * Describes production 371, where array_pair_list is a non_empty_array_pair_list followed by
 * possible_comma, two symbols in all.
 */
package com.ibm.p8.engine.parser.core;

class Rule371 extends Rule {

	public int getNumber() {
		return 371;
	}

	public String getLhs() {
		return "array_pair_list";
	}

	public int getSize() {
		return 2;
	}

	/**
	 * Index 1 is possible_comma; any index beyond 1 throws.
	 */
	public String getRhs(int i) {
		switch (i) {
		case 0:
			return "non_empty_array_pair_list";
		case 1:
			return "possible_comma";
		default:
			throw new ArrayIndexOutOfBoundsException(i + " not between 0 and 1");
		}
	}

	public String toString() {
		return "Rule 371: array_pair_list ::= non_empty_array_pair_list possible_comma ";
	}

}
