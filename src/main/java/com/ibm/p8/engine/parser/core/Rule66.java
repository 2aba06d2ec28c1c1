/*
 * Rule 66 is the base case of interface_list, a single fully_qualified_class_name, which rule 67
 * extends one comma at a time.
 */
package com.ibm.p8.engine.parser.core;

class Rule66 extends Rule {

	public int getNumber() {
		return 66;
	}

	public String getLhs() {
		return "interface_list";
	}

	public int getSize() {
		return 1;
	}

	public String getRhs(int i) {
		switch (i) {
		case 0:
			return "fully_qualified_class_name";
		default:
			// Only index 0 is valid.
			throw new ArrayIndexOutOfBoundsException(i + " not between 0 and " + (1 - 1));
		}
	}

	public String toString() {
		return "Rule 66: interface_list ::= fully_qualified_class_name ";
	}

}
