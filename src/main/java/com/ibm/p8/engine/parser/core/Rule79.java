/*
 * Describes left-recursive rule 79, where declare_list extends itself by a T_COMMA and one more
 * variable_declaration, so comma-separated lists grow from the left.
 */
package com.ibm.p8.engine.parser.core;

class Rule79 extends Rule {
			public int getNumber() { return 79;  }
			public String getLhs() {return "declare_list";}
			public int getSize() { return 3; }
			public String getRhs(int i) {
				switch (i) {
				case 0: return "declare_list";
				case 1: return "T_COMMA";
				case 2: return "variable_declaration";
				// A negative index, or one of 3 or higher, throws.
				default: throw new ArrayIndexOutOfBoundsException(i+" not between 0 and "+(3-1));
				}
			}
			public String toString() {return "Rule 79: declare_list ::= declare_list T_COMMA variable_declaration ";}
		}
