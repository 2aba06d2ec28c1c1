/*
 * Production 287 is the short alternative for dynamic_class_name_reference: just base_variable,
 * where rule 286 adds property access after it.
 */
package com.ibm.p8.engine.parser.core;

class Rule287 extends Rule {

	public Rule287() {
		super();
	}

	public int getNumber() {
		return 287;
	}

	public String getLhs() {
		return "dynamic_class_name_reference";
	}

	public int getSize() {
		return 1;
	}

	public String getRhs(int i) {
		switch(i) {
			case 0: return "base_variable";
			default: throw new ArrayIndexOutOfBoundsException(i + " not between 0 and 0");

		}
	}

	public String toString() {
		return "Rule 287: dynamic_class_name_reference ::= " + "base_variable ";
	}
}
