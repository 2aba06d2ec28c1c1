/*
 * Describes production 356, where object_property is a single object_dim_list; getSize is 1 and
 * getRhs answers only index 0.
 */
package com.ibm.p8.engine.parser.core;

class Rule356 extends Rule {

	public int getNumber() {
		return 356;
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
			return "object_dim_list";
		default:
			throw new ArrayIndexOutOfBoundsException(i + " not between 0 and 0");
		}
	}

	public String toString() {
		return "Rule 356: object_property ::= object_dim_list ";
	}

}
