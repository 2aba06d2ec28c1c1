/*
 * Describes rule 80, which defines variable_declaration as a T_STRING, then a T_EQUAL, then a
 * static_scalar, with getRhs returning each symbol by its 0-based position.
 */
package com.ibm.p8.engine.parser.core;

class Rule80 extends Rule {
			public int getNumber() { return 80;  }
			public String getLhs() {return "variable_declaration";}
			public int getSize() { return 3; }
			public String getRhs(int i) {
				switch (i) {
				case 0: return "T_STRING";
				case 1: return "T_EQUAL";
				case 2: return "static_scalar";
				// The out-of-range message names 2 as the upper bound.
				default: throw new ArrayIndexOutOfBoundsException(i+" not between 0 and "+(3-1));
				}
			}
			public String toString() {return "Rule 80: variable_declaration ::= T_STRING T_EQUAL static_scalar ";}
		}
