/*
 * Production 3 lets top_statement_list_mandatory derive a single top_statement; because getSize is
 * 1, only getRhs(0) is valid and any other index throws.
 */
package com.ibm.p8.engine.parser.core;

class Rule3 extends Rule {

	public Rule3() {
		super();
	}

	public int getNumber() {
		return 3;
	}

	public String getLhs() {
		return "top_statement_list_mandatory";
	}

	public int getSize() {
		return 1;
	}

	public String getRhs(int i) {
		switch(i) {
			case 0: return "top_statement";
			default: throw new ArrayIndexOutOfBoundsException(i + " not between 0 and 0");

		}
	}

	public String toString() {
		return "Rule 3: top_statement_list_mandatory ::= " + "top_statement ";
	}
}
