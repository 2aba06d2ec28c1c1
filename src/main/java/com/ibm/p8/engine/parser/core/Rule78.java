/*
 * Describes grammar rule 78, a one-symbol production that turns variable_declaration into
 * declare_list, so getSize and getRhs both cover a single position.
 */
package com.ibm.p8.engine.parser.core;

class Rule78 extends Rule {
			public int getNumber() { return 78;  }
			public String getLhs() {return "declare_list";}
			public int getSize() { return 1; }
			public String getRhs(int i) {
				switch (i) {
				case 0: return "variable_declaration";
				// Only index 0 is valid, and any other index throws.
				default: throw new ArrayIndexOutOfBoundsException(i+" not between 0 and "+(1-1));
				}
			}
			public String toString() {return "Rule 78: declare_list ::= variable_declaration ";}
		}
