/*
 * Describes grammar rule 335, the empty production for variable_properties and the base case that
 * rule 334 builds on.
 */
package com.ibm.p8.engine.parser.core;

class Rule335 extends Rule {

	public int getNumber() {
		return 335;
	}

	public String getLhs() {
		return "variable_properties";
	}

	public int getSize() {
		return 0;
	}

	public String getRhs(int index) {
		switch (index) {
			 // Every index throws, since the size is 0.
			 default : throw new ArrayIndexOutOfBoundsException(index+" not between 0 and "+(getSize()-1));
		}
	}
	
	public String toString() {
		return "Rule 335: variable_properties ::= ";
	}

}
