/*
 * Describes grammar rule 323, the non-empty alternative for static_array_pair_list: a
 * non_empty_static_array_pair_list followed by possible_comma, which rules 325 and 326 make either
 * a T_COMMA or nothing.
 */
package com.ibm.p8.engine.parser.core;

class Rule323 extends Rule {

	public int getNumber() {
		return 323;
	}

	public String getLhs() {
		return "static_array_pair_list";
	}

	public int getSize() {
		return 2;
	}

	public String getRhs(int index) {
		switch (index) {
			case 0 : return "non_empty_static_array_pair_list";
			case 1 : return "possible_comma";
			 default : throw new ArrayIndexOutOfBoundsException(index+" not between 0 and "+(getSize()-1));
		}
	}
	
	public String toString() {
		return "Rule 323: static_array_pair_list ::= non_empty_static_array_pair_list possible_comma ";
	}

}
