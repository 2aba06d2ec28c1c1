/*
 * Describes grammar rule 318, a unit production deriving scalar from common_scalar, one of the
 * alternatives for scalar numbered 315 through 321.
 */
package com.ibm.p8.engine.parser.core;

class Rule318 extends Rule {

	public int getNumber() {
		return 318;
	}

	public String getLhs() {
		return "scalar";
	}

	public int getSize() {
		return 1;
	}

	public String getRhs(int index) {
		switch (index) {
			case 0 : return "common_scalar";
			 default : throw new ArrayIndexOutOfBoundsException(index+" not between 0 and "+(getSize()-1));
		}
	}
	
	public String toString() {
		return "Rule 318: scalar ::= common_scalar ";
	}

}
