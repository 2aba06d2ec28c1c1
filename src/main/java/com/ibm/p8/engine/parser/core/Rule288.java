/*
 * Production 288 is left-recursive: dynamic_class_name_variable_properties repeats itself before
 * one more dynamic_class_name_variable_property, so a chain of properties grows by one item per
 * reduction.
 */
package com.ibm.p8.engine.parser.core;

class Rule288 extends Rule {

	public Rule288() {
		super();
	}

	public int getNumber() {
		return 288;
	}

	public String getLhs() {
		return "dynamic_class_name_variable_properties";
	}

	public int getSize() {
		return 2;
	}

	public String getRhs(int i) {
		switch(i) {
			// Index 0 is the recursive symbol itself; rule 289 gives the empty base case.
			case 0: return "dynamic_class_name_variable_properties";
			case 1: return "dynamic_class_name_variable_property";
			default: throw new ArrayIndexOutOfBoundsException(i + " not between 0 and 1");

		}
	}

	public String toString() {
		return "Rule 288: dynamic_class_name_variable_properties ::= " + "dynamic_class_name_variable_properties " + "dynamic_class_name_variable_property ";
	}
}
