/*
 * Production 294 gives ctor_arguments as a function_call_parameter_list between T_LPAR and T_RPAR.
 */
package com.ibm.p8.engine.parser.core;

class Rule294 extends Rule {

	public Rule294() {
		super();
	}

	public int getNumber() {
		return 294;
	}

	public String getLhs() {
		return "ctor_arguments";
	}

	public int getSize() {
		return 3;
	}

	public String getRhs(int i) {
		switch(i) {
			case 0: return "T_LPAR";
			case 1: return "function_call_parameter_list";
			case 2: return "T_RPAR";
			// Only indexes 0 to 2 name symbols; any other index throws
			// ArrayIndexOutOfBoundsException with the allowed range in its message.
			default: throw new ArrayIndexOutOfBoundsException(i + " not between 0 and 2");

		}
	}

	public String toString() {
		return "Rule 294: ctor_arguments ::= " + "T_LPAR " + "function_call_parameter_list " + "T_RPAR ";
	}
}
