/*
 * Describes grammar rule 342, one of three single-symbol alternatives for
 * base_variable_with_function_calls; here the symbol is a plain base_variable.
 */
package com.ibm.p8.engine.parser.core;

class Rule342 extends Rule {

	public int getNumber() {
		return 342;
	}

	public String getLhs() {
		return "base_variable_with_function_calls";
	}

	public int getSize() {
		return 1;
	}

	public String getRhs(int index) {
		switch (index) {
			case 0 : return "base_variable";
			 // Index 1 throws "1 not between 0 and 0".
			 default : throw new ArrayIndexOutOfBoundsException(index+" not between 0 and "+(getSize()-1));
		}
	}
	
	public String toString() {
		return "Rule 342: base_variable_with_function_calls ::= base_variable ";
	}

}
