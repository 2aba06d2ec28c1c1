/*
 * Describes production 372, the empty array_pair_list; getSize is 0 and getRhs throws for every
 * index, 0 included.
 */
package com.ibm.p8.engine.parser.core;

class Rule372 extends Rule {

	public int getNumber() {
		return 372;
	}

	public String getLhs() {
		return "array_pair_list";
	}

	public int getSize() {
		return 0;
	}

	public String getRhs(int i) {
		switch (i) {
		default:
			throw new ArrayIndexOutOfBoundsException(i + " not between 0 and -1");
		}
	}

	public String toString() {
		return "Rule 372: array_pair_list ::= ";
	}

}
