/*
 * Describes left-recursive rule 95, which appends T_ELSEIF, a parenthesised expr, T_COLON and an
 * inner_statement_list to new_elseif_list, seven symbols in all, while rule 96 gives the empty
 * base.
 */
package com.ibm.p8.engine.parser.core;

class Rule95 extends Rule {
			public int getNumber() { return 95;  }
			public String getLhs() {return "new_elseif_list";}
			public int getSize() { return 7; }
			public String getRhs(int i) {
				switch (i) {
				case 0: return "new_elseif_list";
				case 1: return "T_ELSEIF";
				case 2: return "T_LPAR";
				case 3: return "expr";
				case 4: return "T_RPAR";
				case 5: return "T_COLON";
				case 6: return "inner_statement_list";
				// getRhs(7) throws with "7 not between 0 and 6".
				default: throw new ArrayIndexOutOfBoundsException(i+" not between 0 and "+(7-1));
				}
			}
			public String toString() {return "Rule 95: new_elseif_list ::= new_elseif_list T_ELSEIF T_LPAR expr T_RPAR T_COLON inner_statement_list ";}
		}
