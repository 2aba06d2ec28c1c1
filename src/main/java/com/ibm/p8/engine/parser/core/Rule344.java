/*
 * Describes grammar rule 344, the alternative in which base_variable_with_function_calls is one
 * class_function_call.
 */
package com.ibm.p8.engine.parser.core;

class Rule344 extends Rule {

	public int getNumber() {
		return 344;
	}

	public String getLhs() {
		return "base_variable_with_function_calls";
	}

	public int getSize() {
		return 1;
	}

	public String getRhs(int index) {
		switch (index) {
			case 0 : return "class_function_call";
			 // As in the other one-symbol rules, any index other than 0 throws
			 // ArrayIndexOutOfBoundsException.
			 default : throw new ArrayIndexOutOfBoundsException(index+" not between 0 and "+(getSize()-1));
		}
	}
	
	public String toString() {
		return "Rule 344: base_variable_with_function_calls ::= class_function_call ";
	}

}
