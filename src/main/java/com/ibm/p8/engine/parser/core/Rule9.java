/*
 * Describes rule 9, a one-symbol production that lets top_statement be a lone T_DOC_COMMENT token.
 */
package com.ibm.p8.engine.parser.core;

class Rule9 extends Rule {
			public int getNumber() { return 9;  }
			public String getLhs() {return "top_statement";}
			public int getSize() { return 1; }
			public String getRhs(int i) {
				switch (i) {
				case 0: return "T_DOC_COMMENT";
				// Only index 0 is valid, and any other index throws.
				default: throw new ArrayIndexOutOfBoundsException(i+" not between 0 and "+(1-1));
				}
			}
			public String toString() {return "Rule 9: top_statement ::= T_DOC_COMMENT ";}
		}
