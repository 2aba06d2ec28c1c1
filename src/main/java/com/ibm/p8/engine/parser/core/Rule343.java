/*
 * Describes grammar rule 343, which lets base_variable_with_function_calls be a single
 * function_call; rules 342 and 344 give the other two alternatives.
 */
package com.ibm.p8.engine.parser.core;

class Rule343 extends Rule {

	public int getNumber() {
		return 343;
	}

	public String getLhs() {
		return "base_variable_with_function_calls";
	}

	public int getSize() {
		return 1;
	}

	public String getRhs(int index) {
		switch (index) {
			case 0 : return "function_call";
			 default : throw new ArrayIndexOutOfBoundsException(index+" not between 0 and "+(getSize()-1));
		}
	}
	
	public String toString() {
		return "Rule 343: base_variable_with_function_calls ::= function_call ";
	}

}
