/*
 * Describes rule 97, where else_single is a T_ELSE followed by a statement, while rule 98 gives
 * the empty alternative.
 */
package com.ibm.p8.engine.parser.core;

class Rule97 extends Rule {
			public int getNumber() { return 97;  }
			public String getLhs() {return "else_single";}
			public int getSize() { return 2; }
			public String getRhs(int i) {
				switch (i) {
				case 0: return "T_ELSE";
				case 1: return "statement";
				// Any index other than 0 or 1 throws.
				default: throw new ArrayIndexOutOfBoundsException(i+" not between 0 and "+(2-1));
				}
			}
			public String toString() {return "Rule 97: else_single ::= T_ELSE statement ";}
		}
