/*
 * Production 289 is the empty right-hand side for dynamic_class_name_variable_properties.
 */
package com.ibm.p8.engine.parser.core;

class Rule289 extends Rule {

	public Rule289() {
		super();
	}

	public int getNumber() {
		return 289;
	}

	public String getLhs() {
		return "dynamic_class_name_variable_properties";
	}

	public int getSize() {
		return 0;
	}

	public String getRhs(int i) {
		switch(i) {
			// With size 0 no index is valid, so every call throws, and the message bound reads 0
			// and -1.
			default: throw new ArrayIndexOutOfBoundsException(i + " not between 0 and -1");

		}
	}

	public String toString() {
		return "Rule 289: dynamic_class_name_variable_properties ::= " + "";
	}
}
