/*
 * Describes rule 92, the colon form of while_statement, made of T_COLON, inner_statement_list,
 * T_ENDWHILE and T_SEMICOLON, four symbols returned by position.
 */
package com.ibm.p8.engine.parser.core;

class Rule92 extends Rule {
			public int getNumber() { return 92;  }
			public String getLhs() {return "while_statement";}
			public int getSize() { return 4; }
			public String getRhs(int i) {
				switch (i) {
				case 0: return "T_COLON";
				case 1: return "inner_statement_list";
				case 2: return "T_ENDWHILE";
				case 3: return "T_SEMICOLON";
				// The message for an out-of-range index names 3 as the bound.
				default: throw new ArrayIndexOutOfBoundsException(i+" not between 0 and "+(4-1));
				}
			}
			public String toString() {return "Rule 92: while_statement ::= T_COLON inner_statement_list T_ENDWHILE T_SEMICOLON ";}
		}
