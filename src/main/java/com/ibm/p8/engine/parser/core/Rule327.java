/*
 * Describes grammar rule 327, a left-recursive production for non_empty_static_array_pair_list in
 * which each application appends one T_COMMA and one non_empty_static_array_pair.
 */
package com.ibm.p8.engine.parser.core;

class Rule327 extends Rule {

	public int getNumber() {
		return 327;
	}

	public String getLhs() {
		return "non_empty_static_array_pair_list";
	}

	public int getSize() {
		return 3;
	}

	public String getRhs(int index) {
		switch (index) {
			// The left-hand symbol recurs at index 0, and rule 328 supplies the one-element base
			// case, so a list of three pairs takes that base case once and this rule twice.
			case 0 : return "non_empty_static_array_pair_list";
			case 1 : return "T_COMMA";
			case 2 : return "non_empty_static_array_pair";
			 default : throw new ArrayIndexOutOfBoundsException(index+" not between 0 and "+(getSize()-1));
		}
	}
	
	public String toString() {
		return "Rule 327: non_empty_static_array_pair_list ::= non_empty_static_array_pair_list T_COMMA non_empty_static_array_pair ";
	}

}
