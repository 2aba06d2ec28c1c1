/*
 * Describes grammar rule 329, the three-symbol form of non_empty_static_array_pair: two
 * static_scalar symbols separated by T_DOUBLE_ARROW.
 */
package com.ibm.p8.engine.parser.core;

class Rule329 extends Rule {

	public int getNumber() {
		return 329;
	}

	public String getLhs() {
		return "non_empty_static_array_pair";
	}

	public int getSize() {
		return 3;
	}

	public String getRhs(int index) {
		switch (index) {
			case 0 : return "static_scalar";
			case 1 : return "T_DOUBLE_ARROW";
			// static_scalar occurs at both index 0 and index 2, so the name alone does not tell
			// the two apart; only the index does.
			case 2 : return "static_scalar";
			 default : throw new ArrayIndexOutOfBoundsException(index+" not between 0 and "+(getSize()-1));
		}
	}
	
	public String toString() {
		return "Rule 329: non_empty_static_array_pair ::= static_scalar T_DOUBLE_ARROW static_scalar ";
	}

}
