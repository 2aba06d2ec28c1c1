/*
 * Describes rule 89, which lets case_separator be a single T_COLON, while rule 90 gives the
 * T_SEMICOLON alternative.
 */
package com.ibm.p8.engine.parser.core;

class Rule89 extends Rule {
			public int getNumber() { return 89;  }
			public String getLhs() {return "case_separator";}
			public int getSize() { return 1; }
			public String getRhs(int i) {
				switch (i) {
				case 0: return "T_COLON";
				// Any index other than 0 throws.
				default: throw new ArrayIndexOutOfBoundsException(i+" not between 0 and "+(1-1));
				}
			}
			public String toString() {return "Rule 89: case_separator ::= T_COLON ";}
		}
