/*
 * Grammar production 285 lets class_name_reference derive the single symbol
 * dynamic_class_name_reference; getSize and getRhs together expose that one-symbol right-hand
 * side.
 */
package com.ibm.p8.engine.parser.core;

class Rule285 extends Rule {

	public Rule285() {
		super();
	}

	public int getNumber() {
		return 285;
	}

	public String getLhs() {
		return "class_name_reference";
	}

	public int getSize() {
		return 1;
	}

	public String getRhs(int i) {
		switch(i) {
			case 0: return "dynamic_class_name_reference";
			default: throw new ArrayIndexOutOfBoundsException(i + " not between 0 and 0");

		}
	}

	public String toString() {
		return "Rule 285: class_name_reference ::= " + "dynamic_class_name_reference ";
	}
}
