/*
 * Describes grammar rule 324, the empty alternative for static_array_pair_list, whose right-hand
 * side has no symbols.
 */
package com.ibm.p8.engine.parser.core;

class Rule324 extends Rule {

	public int getNumber() {
		return 324;
	}

	public String getLhs() {
		return "static_array_pair_list";
	}

	public int getSize() {
		return 0;
	}

	public String getRhs(int index) {
		switch (index) {
			 // With size 0 every index throws; index 0 yields "0 not between 0 and -1".
			 default : throw new ArrayIndexOutOfBoundsException(index+" not between 0 and "+(getSize()-1));
		}
	}
	
	public String toString() {
		return "Rule 324: static_array_pair_list ::= ";
	}

}
