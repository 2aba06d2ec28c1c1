/*
 * Describes grammar rule 322, which derives class_constant from fully_qualified_class_name
 * followed by T_PAAMAYIM_NEKUDOTAYIM and T_STRING; rule 341 begins with the same two symbols for
 * static_member.
 */
package com.ibm.p8.engine.parser.core;

class Rule322 extends Rule {

	public int getNumber() {
		return 322;
	}

	public String getLhs() {
		return "class_constant";
	}

	public int getSize() {
		return 3;
	}

	public String getRhs(int index) {
		switch (index) {
			case 0 : return "fully_qualified_class_name";
			case 1 : return "T_PAAMAYIM_NEKUDOTAYIM";
			case 2 : return "T_STRING";
			 // Index 3 reports "3 not between 0 and 2".
			 default : throw new ArrayIndexOutOfBoundsException(index+" not between 0 and "+(getSize()-1));
		}
	}
	
	public String toString() {
		return "Rule 322: class_constant ::= fully_qualified_class_name T_PAAMAYIM_NEKUDOTAYIM T_STRING ";
	}

}
