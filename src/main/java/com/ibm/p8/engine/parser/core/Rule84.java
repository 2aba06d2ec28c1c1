/*
 * Describes rule 84, the colon form of switch_case_list with an extra T_SEMICOLON after T_COLON,
 * so T_SEMICOLON appears at positions 1 and 4 of the five.
 */
package com.ibm.p8.engine.parser.core;

class Rule84 extends Rule {
			public int getNumber() { return 84;  }
			public String getLhs() {return "switch_case_list";}
			public int getSize() { return 5; }
			public String getRhs(int i) {
				switch (i) {
				case 0: return "T_COLON";
				case 1: return "T_SEMICOLON";
				case 2: return "case_list";
				case 3: return "T_ENDSWITCH";
				case 4: return "T_SEMICOLON";
				// getRhs(5) throws with "5 not between 0 and 4".
				default: throw new ArrayIndexOutOfBoundsException(i+" not between 0 and "+(5-1));
				}
			}
			public String toString() {return "Rule 84: switch_case_list ::= T_COLON T_SEMICOLON case_list T_ENDSWITCH T_SEMICOLON ";}
		}
