/*
 * Describes grammar rule 334, which extends variable_properties on the left by one
 * variable_property; with the empty rule 335 this allows any number of them, and three take three
 * applications of this rule.
 */
package com.ibm.p8.engine.parser.core;

class Rule334 extends Rule {

	public int getNumber() {
		return 334;
	}

	public String getLhs() {
		return "variable_properties";
	}

	public int getSize() {
		return 2;
	}

	public String getRhs(int index) {
		switch (index) {
			case 0 : return "variable_properties";
			case 1 : return "variable_property";
			 default : throw new ArrayIndexOutOfBoundsException(index+" not between 0 and "+(getSize()-1));
		}
	}
	
	public String toString() {
		return "Rule 334: variable_properties ::= variable_properties variable_property ";
	}

}
