/*
 * Describes grammar rule 341, where static_member is fully_qualified_class_name,
 * T_PAAMAYIM_NEKUDOTAYIM and a variable_without_objects.
 */
package com.ibm.p8.engine.parser.core;

class Rule341 extends Rule {

	public int getNumber() {
		return 341;
	}

	public String getLhs() {
		return "static_member";
	}

	public int getSize() {
		return 3;
	}

	public String getRhs(int index) {
		switch (index) {
			case 0 : return "fully_qualified_class_name";
			case 1 : return "T_PAAMAYIM_NEKUDOTAYIM";
			// The third symbol is what sets this rule apart from rule 322, which ends in T_STRING
			// and derives class_constant instead.
			case 2 : return "variable_without_objects";
			 default : throw new ArrayIndexOutOfBoundsException(index+" not between 0 and "+(getSize()-1));
		}
	}
	
	public String toString() {
		return "Rule 341: static_member ::= fully_qualified_class_name T_PAAMAYIM_NEKUDOTAYIM variable_without_objects ";
	}

}
