/*
 * Describes grammar rule 325, in which possible_comma is a single T_COMMA; together with the empty
 * rule 326 it lets the list in rule 323 end with or without a comma.
 */
package com.ibm.p8.engine.parser.core;

class Rule325 extends Rule {

	public int getNumber() {
		return 325;
	}

	public String getLhs() {
		return "possible_comma";
	}

	public int getSize() {
		return 1;
	}

	public String getRhs(int index) {
		switch (index) {
			case 0 : return "T_COMMA";
			 default : throw new ArrayIndexOutOfBoundsException(index+" not between 0 and "+(getSize()-1));
		}
	}
	
	public String toString() {
		return "Rule 325: possible_comma ::= T_COMMA ";
	}

}
