/*
 * Production 290 makes one dynamic_class_name_variable_property a T_OBJECT_OPERATOR followed by
 * object_property, the unit that rule 288 appends to the properties list.
 */
package com.ibm.p8.engine.parser.core;

class Rule290 extends Rule {

	public Rule290() {
		super();
	}

	public int getNumber() {
		return 290;
	}

	public String getLhs() {
		return "dynamic_class_name_variable_property";
	}

	public int getSize() {
		return 2;
	}

	public String getRhs(int i) {
		switch(i) {
			case 0: return "T_OBJECT_OPERATOR";
			case 1: return "object_property";
			// Indexes other than 0 and 1 throw.
			default: throw new ArrayIndexOutOfBoundsException(i + " not between 0 and 1");

		}
	}

	public String toString() {
		return "Rule 290: dynamic_class_name_variable_property ::= " + "T_OBJECT_OPERATOR " + "object_property ";
	}
}
