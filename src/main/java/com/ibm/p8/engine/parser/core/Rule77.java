/*
 * Describes grammar rule 77, which rewrites declare_statement into four symbols (T_COLON,
 * inner_statement_list, T_ENDDECLARE and T_SEMICOLON) that getRhs returns by position.
 */
package com.ibm.p8.engine.parser.core;

class Rule77 extends Rule {
			public int getNumber() { return 77;  }
			public String getLhs() {return "declare_statement";}
			public int getSize() { return 4; }
			public String getRhs(int i) {
				switch (i) {
				case 0: return "T_COLON";
				case 1: return "inner_statement_list";
				case 2: return "T_ENDDECLARE";
				case 3: return "T_SEMICOLON";
				// An index outside 0 to 3 throws; for example, getRhs(4) reports "4 not between 0
				// and 3".
				default: throw new ArrayIndexOutOfBoundsException(i+" not between 0 and "+(4-1));
				}
			}
			public String toString() {return "Rule 77: declare_statement ::= T_COLON inner_statement_list T_ENDDECLARE T_SEMICOLON ";}
		}
