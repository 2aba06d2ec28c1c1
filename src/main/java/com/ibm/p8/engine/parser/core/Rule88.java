/*
 * Describes rule 88, the T_DEFAULT form of case_block, which matches rule 87 except that it has no
 * expr, leaving three symbols.
 */
package com.ibm.p8.engine.parser.core;

class Rule88 extends Rule {
			public int getNumber() { return 88;  }
			public String getLhs() {return "case_block";}
			public int getSize() { return 3; }
			public String getRhs(int i) {
				switch (i) {
				case 0: return "T_DEFAULT";
				case 1: return "case_separator";
				case 2: return "inner_statement_list";
				// Valid indexes are 0 to 2, and any other index throws.
				default: throw new ArrayIndexOutOfBoundsException(i+" not between 0 and "+(3-1));
				}
			}
			public String toString() {return "Rule 88: case_block ::= T_DEFAULT case_separator inner_statement_list ";}
		}
