/*
 * Describes rule 99, where new_else_single is T_ELSE, T_COLON and an inner_statement_list, the
 * colon counterpart of rule 97.
 */
package com.ibm.p8.engine.parser.core;

class Rule99 extends Rule {
			public int getNumber() { return 99;  }
			public String getLhs() {return "new_else_single";}
			public int getSize() { return 3; }
			public String getRhs(int i) {
				switch (i) {
				case 0: return "T_ELSE";
				case 1: return "T_COLON";
				case 2: return "inner_statement_list";
				// Valid indexes are 0 to 2, and any other index throws.
				default: throw new ArrayIndexOutOfBoundsException(i+" not between 0 and "+(3-1));
				}
			}
			public String toString() {return "Rule 99: new_else_single ::= T_ELSE T_COLON inner_statement_list ";}
		}
