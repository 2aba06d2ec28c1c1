/*
 * Describes rule 86, the empty production of case_list, which matches no symbols and so reports
 * size 0.
 */
package com.ibm.p8.engine.parser.core;

class Rule86 extends Rule {
			public int getNumber() { return 86;  }
			public String getLhs() {return "case_list";}
			public int getSize() { return 0; }
			public String getRhs(int i) {
				switch (i) {
				// No index is valid; for index 0 the message reads "0 not between 0 and -1".
				default: throw new ArrayIndexOutOfBoundsException(i+" not between 0 and "+(0-1));
				}
			}
			public String toString() {return "Rule 86: case_list ::= ";}
		}
