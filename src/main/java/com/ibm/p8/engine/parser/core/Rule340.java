/*
 * Describes grammar rule 340, which derives variable_without_objects from
 * simple_indirect_reference followed by reference_variable.
 */
package com.ibm.p8.engine.parser.core;

class Rule340 extends Rule {

	public int getNumber() {
		return 340;
	}

	public String getLhs() {
		return "variable_without_objects";
	}

	public int getSize() {
		return 2;
	}

	public String getRhs(int index) {
		switch (index) {
			// Index 0 holds the prefix that rule 339 lacks, so reference_variable sits at index 1
			// here but at index 0 there.
			case 0 : return "simple_indirect_reference";
			case 1 : return "reference_variable";
			 default : throw new ArrayIndexOutOfBoundsException(index+" not between 0 and "+(getSize()-1));
		}
	}
	
	public String toString() {
		return "Rule 340: variable_without_objects ::= simple_indirect_reference reference_variable ";
	}

}
