/*
 * Describes grammar rule 317, which lets scalar be a class_constant; rule 322 in turn derives
 * class_constant.
 */
package com.ibm.p8.engine.parser.core;

class Rule317 extends Rule {

	public int getNumber() {
		return 317;
	}

	public String getLhs() {
		return "scalar";
	}

	public int getSize() {
		return 1;
	}

	public String getRhs(int index) {
		switch (index) {
			case 0 : return "class_constant";
			 // Negative indices also land here, so -1 gives "-1 not between 0 and 0".
			 default : throw new ArrayIndexOutOfBoundsException(index+" not between 0 and "+(getSize()-1));
		}
	}
	
	public String toString() {
		return "Rule 317: scalar ::= class_constant ";
	}

}
