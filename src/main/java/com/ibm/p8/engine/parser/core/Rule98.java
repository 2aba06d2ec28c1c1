/*
 * Describes rule 98, the empty alternative of else_single, with size 0 and no symbols.
 */
package com.ibm.p8.engine.parser.core;

class Rule98 extends Rule {
			public int getNumber() { return 98;  }
			public String getLhs() {return "else_single";}
			public int getSize() { return 0; }
			public String getRhs(int i) {
				switch (i) {
				// Every index throws, because there is no case to match.
				default: throw new ArrayIndexOutOfBoundsException(i+" not between 0 and "+(0-1));
				}
			}
			public String toString() {return "Rule 98: else_single ::= ";}
		}
