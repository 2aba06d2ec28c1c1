/*
 * Describes grammar rule 328, the base case for non_empty_static_array_pair_list: a single
 * non_empty_static_array_pair, which rule 327 then extends one comma-separated pair at a time.
 */
package com.ibm.p8.engine.parser.core;

class Rule328 extends Rule {

	public int getNumber() {
		return 328;
	}

	public String getLhs() {
		return "non_empty_static_array_pair_list";
	}

	public int getSize() {
		return 1;
	}

	public String getRhs(int index) {
		switch (index) {
			case 0 : return "non_empty_static_array_pair";
			 default : throw new ArrayIndexOutOfBoundsException(index+" not between 0 and "+(getSize()-1));
		}
	}
	
	public String toString() {
		return "Rule 328: non_empty_static_array_pair_list ::= non_empty_static_array_pair ";
	}

}
