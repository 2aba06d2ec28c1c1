/*
 * Describes grammar rule 338, the empty alternative for method_or_not.
 */
package com.ibm.p8.engine.parser.core;

class Rule338 extends Rule {

	public int getNumber() {
		return 338;
	}

	public String getLhs() {
		return "method_or_not";
	}

	public int getSize() {
		return 0;
	}

	public String getRhs(int index) {
		switch (index) {
			 // With no cases, getRhs(0) throws "0 not between 0 and -1".
			 default : throw new ArrayIndexOutOfBoundsException(index+" not between 0 and "+(getSize()-1));
		}
	}
	
	public String toString() {
		return "Rule 338: method_or_not ::= ";
	}

}
