/*
 * Describes grammar rule 326, the empty production for possible_comma.
 */
package com.ibm.p8.engine.parser.core;

class Rule326 extends Rule {

	public int getNumber() {
		return 326;
	}

	public String getLhs() {
		return "possible_comma";
	}

	public int getSize() {
		return 0;
	}

	public String getRhs(int index) {
		switch (index) {
			 // No case labels exist, so any index, 0 included, throws with a message ending
			 // "between 0 and -1".
			 default : throw new ArrayIndexOutOfBoundsException(index+" not between 0 and "+(getSize()-1));
		}
	}
	
	public String toString() {
		return "Rule 326: possible_comma ::= ";
	}

}
