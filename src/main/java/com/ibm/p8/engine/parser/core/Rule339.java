/*
 * Describes grammar rule 339, a unit production where variable_without_objects is one
 * reference_variable; rule 340 is the alternative with a leading simple_indirect_reference.
 */
package com.ibm.p8.engine.parser.core;

class Rule339 extends Rule {

	public int getNumber() {
		return 339;
	}

	public String getLhs() {
		return "variable_without_objects";
	}

	public int getSize() {
		return 1;
	}

	public String getRhs(int index) {
		switch (index) {
			case 0 : return "reference_variable";
			 default : throw new ArrayIndexOutOfBoundsException(index+" not between 0 and "+(getSize()-1));
		}
	}
	
	public String toString() {
		return "Rule 339: variable_without_objects ::= reference_variable ";
	}

}
