/*
 * Describes production 360, the base case for object_dim_list: a single variable_name, which 358
 * and 359 then extend with suffixes.
 */
package com.ibm.p8.engine.parser.core;

class Rule360 extends Rule {

	public int getNumber() {
		return 360;
	}

	public String getLhs() {
		return "object_dim_list";
	}

	public int getSize() {
		return 1;
	}

	public String getRhs(int i) {
		switch (i) {
		case 0:
			return "variable_name";
		default:
			throw new ArrayIndexOutOfBoundsException(i + " not between 0 and 0");
		}
	}

	public String toString() {
		return "Rule 360: object_dim_list ::= variable_name ";
	}

}
