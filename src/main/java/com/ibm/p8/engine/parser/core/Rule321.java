/*
 * Describes grammar rule 321, which has the same shape as rule 320 but encloses encaps_list in a
 * T_SINGLE_QUOTE on each side.
 */
package com.ibm.p8.engine.parser.core;

class Rule321 extends Rule {

	public int getNumber() {
		return 321;
	}

	public String getLhs() {
		return "scalar";
	}

	public int getSize() {
		return 3;
	}

	public String getRhs(int index) {
		switch (index) {
			case 0 : return "T_SINGLE_QUOTE";
			case 1 : return "encaps_list";
			case 2 : return "T_SINGLE_QUOTE";
			 // Indices outside 0 to 2 throw ArrayIndexOutOfBoundsException.
			 default : throw new ArrayIndexOutOfBoundsException(index+" not between 0 and "+(getSize()-1));
		}
	}
	
	public String toString() {
		return "Rule 321: scalar ::= T_SINGLE_QUOTE encaps_list T_SINGLE_QUOTE ";
	}

}
