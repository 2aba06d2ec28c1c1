/*
 * Describes rule 94, the empty production that starts elseif_list, so getSize is 0 and no
 * right-hand symbol exists.
 */
package com.ibm.p8.engine.parser.core;

class Rule94 extends Rule {
			public int getNumber() { return 94;  }
			public String getLhs() {return "elseif_list";}
			public int getSize() { return 0; }
			public String getRhs(int i) {
				switch (i) {
				// Every index throws, because there is no case to match.
				default: throw new ArrayIndexOutOfBoundsException(i+" not between 0 and "+(0-1));
				}
			}
			public String toString() {return "Rule 94: elseif_list ::= ";}
		}
