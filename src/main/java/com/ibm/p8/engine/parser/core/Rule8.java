/*
 * Describes rule 8, a single-symbol production that lets top_statement be a
 * halt_compiler_statement, with its number and sides matching toString.
 */
package com.ibm.p8.engine.parser.core;

class Rule8 extends Rule {
			public int getNumber() { return 8;  }
			public String getLhs() {return "top_statement";}
			public int getSize() { return 1; }
			public String getRhs(int i) {
				switch (i) {
				case 0: return "halt_compiler_statement";
				// Any index other than 0 throws.
				default: throw new ArrayIndexOutOfBoundsException(i+" not between 0 and "+(1-1));
				}
			}
			public String toString() {return "Rule 8: top_statement ::= halt_compiler_statement ";}
		}
