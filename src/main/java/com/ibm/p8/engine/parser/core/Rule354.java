/*
 * Describes production 354, where dim_offset is a single expr; getRhs(0) returns expr and any
 * other index throws ArrayIndexOutOfBoundsException.
 */
package com.ibm.p8.engine.parser.core;

class Rule354 extends Rule {

	public int getNumber() {
		return 354;
	}

	public String getLhs() {
		return "dim_offset";
	}

	public int getSize() {
		return 1;
	}

	public String getRhs(int i) {
		switch (i) {
		case 0:
			return "expr";
		default:
			throw new ArrayIndexOutOfBoundsException(i + " not between 0 and 0");
		}
	}

	public String toString() {
		return "Rule 354: dim_offset ::= expr ";
	}

}
