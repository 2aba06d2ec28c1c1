/*
 * Describes production 35, an unticked_statement of five symbols: T_DECLARE, a parenthesised
 * declare_list, then declare_statement.
 */
package com.ibm.p8.engine.parser.core;

class Rule35 extends Rule {

	public int getNumber() {
		return 35;
	}

	public String getLhs() {
		return "unticked_statement";
	}

	public int getSize() {
		return 5;
	}

	/**
	 * Index 4 is the trailing declare_statement; getSize() returns 5, so the valid indices are 0
	 * to 4.
	 */
	public String getRhs(int i) {
		switch (i) {
		case 0:
			return "T_DECLARE";
		case 1:
			return "T_LPAR";
		case 2:
			return "declare_list";
		case 3:
			return "T_RPAR";
		case 4:
			return "declare_statement";
		default:
			throw new ArrayIndexOutOfBoundsException(i + " not between 0 and 4");
		}
	}

	public String toString() {
		return "Rule 35: unticked_statement ::= T_DECLARE T_LPAR declare_list T_RPAR declare_statement ";
	}

}
