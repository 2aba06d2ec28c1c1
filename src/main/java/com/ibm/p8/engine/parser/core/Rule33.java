/*
 * Describes grammar rule 33, an eight-symbol unticked_statement that begins with T_FOREACH and
 * places variable, T_AS, foreach_variable and foreach_optional_arg inside T_LPAR and T_RPAR,
 * followed by foreach_statement.
 */
package com.ibm.p8.engine.parser.core;

class Rule33 extends Rule {

	public int getNumber() {
		return 33;
	}

	public String getLhs() {
		return "unticked_statement";
	}

	public int getSize() {
		// Eight symbols, so getRhs accepts indices 0 through 7; rule 34 has the same length but
		// has pw_logical_expr_oo at index 2 and variable at index 4.
		return 8;
	}

	public String getRhs(int index) {
		switch (index) {
			case 0 : return "T_FOREACH";
			case 1 : return "T_LPAR";
			case 2 : return "variable";
			case 3 : return "T_AS";
			case 4 : return "foreach_variable";
			case 5 : return "foreach_optional_arg";
			case 6 : return "T_RPAR";
			case 7 : return "foreach_statement";
			 default : throw new ArrayIndexOutOfBoundsException(index+" not between 0 and "+(getSize()-1));
		}
	}
	
	public String toString() {
		return "Rule 33: unticked_statement ::= T_FOREACH T_LPAR variable T_AS foreach_variable foreach_optional_arg T_RPAR foreach_statement ";
	}

}
