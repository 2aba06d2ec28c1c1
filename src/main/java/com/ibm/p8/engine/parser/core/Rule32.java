/*
 * Describes grammar rule 32, which derives unticked_statement from five symbols: T_UNSET, then
 * unset_variables wrapped in T_LPAR and T_RPAR, then T_SEMICOLON.
 */
package com.ibm.p8.engine.parser.core;

class Rule32 extends Rule {

	public int getNumber() {
		return 32;
	}

	public String getLhs() {
		return "unticked_statement";
	}

	public int getSize() {
		// Five symbols, so getRhs accepts indices 0 to 4.
		return 5;
	}

	public String getRhs(int index) {
		switch (index) {
			case 0 : return "T_UNSET";
			case 1 : return "T_LPAR";
			case 2 : return "unset_variables";
			case 3 : return "T_RPAR";
			case 4 : return "T_SEMICOLON";
			 default : throw new ArrayIndexOutOfBoundsException(index+" not between 0 and "+(getSize()-1));
		}
	}
	
	public String toString() {
		return "Rule 32: unticked_statement ::= T_UNSET T_LPAR unset_variables T_RPAR T_SEMICOLON ";
	}

}
