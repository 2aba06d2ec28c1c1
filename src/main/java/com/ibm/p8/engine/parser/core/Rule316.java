/*
 * Describes grammar rule 316, a one-symbol production deriving scalar from T_STRING_VARNAME.
 */
package com.ibm.p8.engine.parser.core;

class Rule316 extends Rule {

	public int getNumber() {
		return 316;
	}

	public String getLhs() {
		return "scalar";
	}

	public int getSize() {
		return 1;
	}

	public String getRhs(int index) {
		switch (index) {
			case 0 : return "T_STRING_VARNAME";
			 // The upper bound in the message comes from getSize, so index 2 reports "2 not
			 // between 0 and 0".
			 default : throw new ArrayIndexOutOfBoundsException(index+" not between 0 and "+(getSize()-1));
		}
	}
	
	public String toString() {
		return "Rule 316: scalar ::= T_STRING_VARNAME ";
	}

}
