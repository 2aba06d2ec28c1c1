/*
 * Describes left-recursive rule 93, which appends a T_ELSEIF, a parenthesised expr and a statement
 * to an elseif_list, while rule 94 supplies the empty base.
 */
package com.ibm.p8.engine.parser.core;

class Rule93 extends Rule {
			public int getNumber() { return 93;  }
			public String getLhs() {return "elseif_list";}
			public int getSize() { return 6; }
			public String getRhs(int i) {
				switch (i) {
				case 0: return "elseif_list";
				case 1: return "T_ELSEIF";
				case 2: return "T_LPAR";
				case 3: return "expr";
				case 4: return "T_RPAR";
				case 5: return "statement";
				// Valid indexes are 0 to 5, and any other index throws.
				default: throw new ArrayIndexOutOfBoundsException(i+" not between 0 and "+(6-1));
				}
			}
			public String toString() {return "Rule 93: elseif_list ::= elseif_list T_ELSEIF T_LPAR expr T_RPAR statement ";}
		}
