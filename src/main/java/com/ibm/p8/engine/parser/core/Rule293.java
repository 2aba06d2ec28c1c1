/*
 * Production 293 is the empty alternative of exit_expr, so getSize is 0 and getRhs throws for
 * every index, 0 included.
 */
package com.ibm.p8.engine.parser.core;

class Rule293 extends Rule {

	public Rule293() {
		super();
	}

	public int getNumber() {
		return 293;
	}

	public String getLhs() {
		return "exit_expr";
	}

	public int getSize() {
		return 0;
	}

	public String getRhs(int i) {
		switch(i) {
			default: throw new ArrayIndexOutOfBoundsException(i + " not between 0 and -1");

		}
	}

	public String toString() {
		return "Rule 293: exit_expr ::= " + "";
	}
}
