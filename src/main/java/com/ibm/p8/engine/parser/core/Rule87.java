/*
 * Describes rule 87, a case_block made of T_CASE, an expr, a case_separator and an
 * inner_statement_list, in that order.
 */
package com.ibm.p8.engine.parser.core;

class Rule87 extends Rule {
			public int getNumber() { return 87;  }
			public String getLhs() {return "case_block";}
			public int getSize() { return 4; }
			public String getRhs(int i) {
				switch (i) {
				case 0: return "T_CASE";
				case 1: return "expr";
				case 2: return "case_separator";
				case 3: return "inner_statement_list";
				// Any index above 3, or below 0, throws.
				default: throw new ArrayIndexOutOfBoundsException(i+" not between 0 and "+(4-1));
				}
			}
			public String toString() {return "Rule 87: case_block ::= T_CASE expr case_separator inner_statement_list ";}
		}
