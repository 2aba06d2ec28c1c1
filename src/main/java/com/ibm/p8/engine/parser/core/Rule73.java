/*
 * Rule 73 is the colon form of for_statement: T_COLON, an inner_statement_list, then T_ENDFOR and
 * T_SEMICOLON.
 */
package com.ibm.p8.engine.parser.core;

class Rule73 extends Rule {

	public int getNumber() {
		return 73;
	}

	public String getLhs() {
		return "for_statement";
	}

	public int getSize() {
		return 4;
	}

	public String getRhs(int i) {
		switch (i) {
		case 0:
			return "T_COLON";
		case 1:
			return "inner_statement_list";
		case 2:
			// Positions 2 and 3 close the block, and counting both closing tokens brings getSize
			// to 4.
			return "T_ENDFOR";
		case 3:
			return "T_SEMICOLON";
		default:
			throw new ArrayIndexOutOfBoundsException(i + " not between 0 and " + (4 - 1));
		}
	}

	public String toString() {
		return "Rule 73: for_statement ::= T_COLON inner_statement_list T_ENDFOR T_SEMICOLON ";
	}

}
