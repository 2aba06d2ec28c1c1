/*
 * Describes grammar rule 337, the non-empty alternative for method_or_not: a
 * function_call_parameter_list enclosed by T_LPAR and T_RPAR.
 */
package com.ibm.p8.engine.parser.core;

class Rule337 extends Rule {

	public int getNumber() {
		return 337;
	}

	public String getLhs() {
		return "method_or_not";
	}

	public int getSize() {
		return 3;
	}

	public String getRhs(int index) {
		switch (index) {
			case 0 : return "T_LPAR";
			case 1 : return "function_call_parameter_list";
			case 2 : return "T_RPAR";
			 // Index 3 throws "3 not between 0 and 2".
			 default : throw new ArrayIndexOutOfBoundsException(index+" not between 0 and "+(getSize()-1));
		}
	}
	
	public String toString() {
		return "Rule 337: method_or_not ::= T_LPAR function_call_parameter_list T_RPAR ";
	}

}
