/*
 * Describes rule 81, the braced form of switch_case_list, made of T_CURLY_OPEN, case_list and
 * T_CURLY_CLOSE, which are the three symbols getSize counts.
 */
package com.ibm.p8.engine.parser.core;

class Rule81 extends Rule {
			public int getNumber() { return 81;  }
			public String getLhs() {return "switch_case_list";}
			public int getSize() { return 3; }
			public String getRhs(int i) {
				switch (i) {
				case 0: return "T_CURLY_OPEN";
				case 1: return "case_list";
				case 2: return "T_CURLY_CLOSE";
				// getRhs(3) throws with "3 not between 0 and 2".
				default: throw new ArrayIndexOutOfBoundsException(i+" not between 0 and "+(3-1));
				}
			}
			public String toString() {return "Rule 81: switch_case_list ::= T_CURLY_OPEN case_list T_CURLY_CLOSE ";}
		}
