/*
 * Rule 75 is the colon form of foreach_statement, built like rule 73 but closed by T_ENDFOREACH
 * instead of T_ENDFOR.
 */
package com.ibm.p8.engine.parser.core;

class Rule75 extends Rule {

	public int getNumber() {
		return 75;
	}

	public String getLhs() {
		return "foreach_statement";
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
			return "T_ENDFOREACH";
		case 3:
			return "T_SEMICOLON";
		default:
			// Valid positions run from 0 to 3; getRhs(4) throws with "4 not between 0 and 3".
			throw new ArrayIndexOutOfBoundsException(i + " not between 0 and " + (4 - 1));
		}
	}

	public String toString() {
		return "Rule 75: foreach_statement ::= T_COLON inner_statement_list T_ENDFOREACH T_SEMICOLON ";
	}

}
