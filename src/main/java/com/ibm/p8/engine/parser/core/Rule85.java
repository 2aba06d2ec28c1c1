/*
 * Describes left-recursive rule 85, where case_list grows by appending one case_block; together
 * with the empty rule 86 it builds lists of zero or more blocks.
 */
package com.ibm.p8.engine.parser.core;

class Rule85 extends Rule {
			public int getNumber() { return 85;  }
			public String getLhs() {return "case_list";}
			public int getSize() { return 2; }
			public String getRhs(int i) {
				switch (i) {
				case 0: return "case_list";
				case 1: return "case_block";
				default: throw new ArrayIndexOutOfBoundsException(i+" not between 0 and "+(2-1));
				}
			}
			public String toString() {return "Rule 85: case_list ::= case_list case_block ";}
		}
