/*
 * Describes production 373, which is left-recursive: a non_empty_array_pair_list, a T_COMMA and
 * one more non_empty_array_pair extend the list.
 */
package com.ibm.p8.engine.parser.core;

class Rule373 extends Rule {

	public int getNumber() {
		return 373;
	}

	public String getLhs() {
		return "non_empty_array_pair_list";
	}

	public int getSize() {
		return 3;
	}

	/**
	 * The comma sits at index 1, between the list so far at index 0 and the new pair at index 2.
	 */
	public String getRhs(int i) {
		switch (i) {
		case 0:
			return "non_empty_array_pair_list";
		case 1:
			return "T_COMMA";
		case 2:
			return "non_empty_array_pair";
		default:
			throw new ArrayIndexOutOfBoundsException(i + " not between 0 and 2");
		}
	}

	public String toString() {
		return "Rule 373: non_empty_array_pair_list ::= non_empty_array_pair_list T_COMMA non_empty_array_pair ";
	}

}
