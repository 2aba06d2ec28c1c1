/*
 * Describes rule 91, the single-statement form of while_statement, while rule 92 gives the
 * colon-delimited form.
 */
package com.ibm.p8.engine.parser.core;

class Rule91 extends Rule {
			public int getNumber() { return 91;  }
			public String getLhs() {return "while_statement";}
			public int getSize() { return 1; }
			public String getRhs(int i) {
				switch (i) {
				case 0: return "statement";
				// Only index 0 is valid, and any other index throws.
				default: throw new ArrayIndexOutOfBoundsException(i+" not between 0 and "+(1-1));
				}
			}
			public String toString() {return "Rule 91: while_statement ::= statement ";}
		}
