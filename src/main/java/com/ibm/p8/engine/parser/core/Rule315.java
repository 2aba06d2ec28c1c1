/*
 * Describes grammar rule 315, which derives scalar from the single symbol T_STRING.
 */
package com.ibm.p8.engine.parser.core;

class Rule315 extends Rule {

	public int getNumber() {
		return 315;
	}

	public String getLhs() {
		return "scalar";
	}

	public int getSize() {
		return 1;
	}

	public String getRhs(int index) {
		switch (index) {
			case 0 : return "T_STRING";
			 // Any index but 0 throws; for index 1 the message reads "1 not between 0 and 0".
			 default : throw new ArrayIndexOutOfBoundsException(index+" not between 0 and "+(getSize()-1));
		}
	}
	
	public String toString() {
		return "Rule 315: scalar ::= T_STRING ";
	}

}
