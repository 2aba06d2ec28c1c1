/*
 * Describes production 357, the alternative object_property made of one variable_without_objects;
 * getRhs(0) returns it and any other index throws.
 */
package com.ibm.p8.engine.parser.core;

class Rule357 extends Rule {

	public int getNumber() {
		return 357;
	}

	public String getLhs() {
		return "object_property";
	}

	public int getSize() {
		return 1;
	}

	public String getRhs(int i) {
		switch (i) {
		case 0:
			return "variable_without_objects";
		default:
			throw new ArrayIndexOutOfBoundsException(i + " not between 0 and 0");
		}
	}

	public String toString() {
		return "Rule 357: object_property ::= variable_without_objects ";
	}

}
