/*
 * Describes rule 83, the colon form of switch_case_list, made of T_COLON, case_list, T_ENDSWITCH
 * and a closing T_SEMICOLON, four symbols read by position.
 */
package com.ibm.p8.engine.parser.core;

class Rule83 extends Rule {
			public int getNumber() { return 83;  }
			public String getLhs() {return "switch_case_list";}
			public int getSize() { return 4; }
			public String getRhs(int i) {
				switch (i) {
				case 0: return "T_COLON";
				case 1: return "case_list";
				case 2: return "T_ENDSWITCH";
				case 3: return "T_SEMICOLON";
				// A negative index, or one above 3, throws.
				default: throw new ArrayIndexOutOfBoundsException(i+" not between 0 and "+(4-1));
				}
			}
			public String toString() {return "Rule 83: switch_case_list ::= T_COLON case_list T_ENDSWITCH T_SEMICOLON ";}
		}
