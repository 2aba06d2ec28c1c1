/*
 * Describes rule 90, the T_SEMICOLON alternative for case_separator, which pairs with the T_COLON
 * of rule 89.
 */
package com.ibm.p8.engine.parser.core;

class Rule90 extends Rule {
			public int getNumber() { return 90;  }
			public String getLhs() {return "case_separator";}
			public int getSize() { return 1; }
			public String getRhs(int i) {
				switch (i) {
				case 0: return "T_SEMICOLON";
				// getRhs(1) throws with "1 not between 0 and 0".
				default: throw new ArrayIndexOutOfBoundsException(i+" not between 0 and "+(1-1));
				}
			}
			public String toString() {return "Rule 90: case_separator ::= T_SEMICOLON ";}
		}
