/*
 * Describes grammar rule 330, the one-symbol alternative for non_empty_static_array_pair: a lone
 * static_scalar, without the T_DOUBLE_ARROW form of rule 329.
 */
package com.ibm.p8.engine.parser.core;

class Rule330 extends Rule {

	public int getNumber() {
		return 330;
	}

	public String getLhs() {
		return "non_empty_static_array_pair";
	}

	public int getSize() {
		return 1;
	}

	public String getRhs(int index) {
		switch (index) {
			case 0 : return "static_scalar";
			 default : throw new ArrayIndexOutOfBoundsException(index+" not between 0 and "+(getSize()-1));
		}
	}
	
	public String toString() {
		return "Rule 330: non_empty_static_array_pair ::= static_scalar ";
	}

}
