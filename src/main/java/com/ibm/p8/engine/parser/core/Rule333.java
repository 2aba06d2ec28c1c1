/*
 * Describes grammar rule 333, where variable is a bare base_variable_with_function_calls, the
 * alternative to rule 332 without its T_OBJECT_OPERATOR part.
 */
package com.ibm.p8.engine.parser.core;

class Rule333 extends Rule {

	public int getNumber() {
		return 333;
	}

	public String getLhs() {
		return "variable";
	}

	public int getSize() {
		return 1;
	}

	public String getRhs(int index) {
		switch (index) {
			case 0 : return "base_variable_with_function_calls";
			 default : throw new ArrayIndexOutOfBoundsException(index+" not between 0 and "+(getSize()-1));
		}
	}
	
	public String toString() {
		return "Rule 333: variable ::= base_variable_with_function_calls ";
	}

}
