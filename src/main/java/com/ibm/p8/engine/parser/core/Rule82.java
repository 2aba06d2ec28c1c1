/*
 * Describes rule 82, a braced switch_case_list like rule 81 but with a T_SEMICOLON right after
 * T_CURLY_OPEN, which gives four symbols instead of three.
 */
package com.ibm.p8.engine.parser.core;

class Rule82 extends Rule {
			public int getNumber() { return 82;  }
			public String getLhs() {return "switch_case_list";}
			public int getSize() { return 4; }
			public String getRhs(int i) {
				switch (i) {
				case 0: return "T_CURLY_OPEN";
				case 1: return "T_SEMICOLON";
				case 2: return "case_list";
				case 3: return "T_CURLY_CLOSE";
				// Valid indexes run from 0 to 3, and any other index throws.
				default: throw new ArrayIndexOutOfBoundsException(i+" not between 0 and "+(4-1));
				}
			}
			public String toString() {return "Rule 82: switch_case_list ::= T_CURLY_OPEN T_SEMICOLON case_list T_CURLY_CLOSE ";}
		}
