/*
 * Describes grammar rule 320, where scalar is an encaps_list between two T_DOUBLE_QUOTE symbols,
 * so the same name appears at indices 0 and 2.
 */
package com.ibm.p8.engine.parser.core;

class Rule320 extends Rule {

	public int getNumber() {
		return 320;
	}

	public String getLhs() {
		return "scalar";
	}

	public int getSize() {
		return 3;
	}

	public String getRhs(int index) {
		switch (index) {
			case 0 : return "T_DOUBLE_QUOTE";
			case 1 : return "encaps_list";
			case 2 : return "T_DOUBLE_QUOTE";
			 // Index 3 throws with "3 not between 0 and 2".
			 default : throw new ArrayIndexOutOfBoundsException(index+" not between 0 and "+(getSize()-1));
		}
	}
	
	public String toString() {
		return "Rule 320: scalar ::= T_DOUBLE_QUOTE encaps_list T_DOUBLE_QUOTE ";
	}

}
