/*
 * Describes grammar rule 336, where one variable_property is T_OBJECT_OPERATOR, object_property
 * and method_or_not, the same three symbols that rule 332 places after its first symbol.
 */
package com.ibm.p8.engine.parser.core;

class Rule336 extends Rule {

	public int getNumber() {
		return 336;
	}

	public String getLhs() {
		return "variable_property";
	}

	public int getSize() {
		return 3;
	}

	public String getRhs(int index) {
		switch (index) {
			case 0 : return "T_OBJECT_OPERATOR";
			case 1 : return "object_property";
			case 2 : return "method_or_not";
			 default : throw new ArrayIndexOutOfBoundsException(index+" not between 0 and "+(getSize()-1));
		}
	}
	
	public String toString() {
		return "Rule 336: variable_property ::= T_OBJECT_OPERATOR object_property method_or_not ";
	}

}
