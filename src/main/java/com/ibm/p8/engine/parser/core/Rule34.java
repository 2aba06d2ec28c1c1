/*
 * Describes grammar rule 34, an eight-symbol T_FOREACH form of unticked_statement with
 * pw_logical_expr_oo at index 2 and variable after T_AS.
 */
package com.ibm.p8.engine.parser.core;

class Rule34 extends Rule {

	public int getNumber() {
		return 34;
	}

	public String getLhs() {
		return "unticked_statement";
	}

	public int getSize() {
		// Same length and layout as rule 33 except at indices 2 and 4, so T_AS,
		// foreach_optional_arg and foreach_statement sit at the same positions in both rules.
		return 8;
	}

	public String getRhs(int index) {
		switch (index) {
			case 0 : return "T_FOREACH";
			case 1 : return "T_LPAR";
			case 2 : return "pw_logical_expr_oo";
			case 3 : return "T_AS";
			case 4 : return "variable";
			case 5 : return "foreach_optional_arg";
			case 6 : return "T_RPAR";
			case 7 : return "foreach_statement";
			 default : throw new ArrayIndexOutOfBoundsException(index+" not between 0 and "+(getSize()-1));
		}
	}
	
	public String toString() {
		return "Rule 34: unticked_statement ::= T_FOREACH T_LPAR pw_logical_expr_oo T_AS variable foreach_optional_arg T_RPAR foreach_statement ";
	}

}
