/*
 * Describes grammar rule 332, which derives variable from base_variable_with_function_calls
 * followed by T_OBJECT_OPERATOR, object_property, method_or_not and then variable_properties.
 */
package com.ibm.p8.engine.parser.core;

class Rule332 extends Rule {

	public int getNumber() {
		return 332;
	}

	public String getLhs() {
		return "variable";
	}

	public int getSize() {
		// The first object access is spelled out here; any further ones come from
		// variable_properties, which rules 334 and 335 let repeat zero or more times.
		return 5;
	}

	public String getRhs(int index) {
		switch (index) {
			case 0 : return "base_variable_with_function_calls";
			case 1 : return "T_OBJECT_OPERATOR";
			case 2 : return "object_property";
			case 3 : return "method_or_not";
			case 4 : return "variable_properties";
			 default : throw new ArrayIndexOutOfBoundsException(index+" not between 0 and "+(getSize()-1));
		}
	}
	
	public String toString() {
		return "Rule 332: variable ::= base_variable_with_function_calls T_OBJECT_OPERATOR object_property method_or_not variable_properties ";
	}

}
