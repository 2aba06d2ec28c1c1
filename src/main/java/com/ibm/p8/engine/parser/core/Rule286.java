/*
 * Grammar production 286 for dynamic_class_name_reference has a four-symbol right-hand side, read
 * by index through getRhs, with getSize giving the count that bounds the valid indexes.
 */
package com.ibm.p8.engine.parser.core;

class Rule286 extends Rule {

	public Rule286() {
		super();
	}

	public int getNumber() {
		return 286;
	}

	public String getLhs() {
		return "dynamic_class_name_reference";
	}

	public int getSize() {
		return 4;
	}

	public String getRhs(int i) {
		switch(i) {
			case 0: return "base_variable";
			case 1: return "T_OBJECT_OPERATOR";
			case 2: return "object_property";
			case 3: return "dynamic_class_name_variable_properties";
			// Any index outside 0 to 3, negatives included, ends here and throws instead of
			// returning a symbol.
			default: throw new ArrayIndexOutOfBoundsException(i + " not between 0 and 3");

		}
	}

	public String toString() {
		return "Rule 286: dynamic_class_name_reference ::= " + "base_variable " + "T_OBJECT_OPERATOR " + "object_property " + "dynamic_class_name_variable_properties ";
	}
}
