/*
 * Describes grammar rule 331, a unit production where expr is exactly one pw_logical_expr_oo.
 */
package com.ibm.p8.engine.parser.core;

class Rule331 extends Rule {

	public int getNumber() {
		return 331;
	}

	public String getLhs() {
		return "expr";
	}

	public int getSize() {
		return 1;
	}

	public String getRhs(int index) {
		switch (index) {
			case 0 : return "pw_logical_expr_oo";
			 // Index 1 throws "1 not between 0 and 0".
			 default : throw new ArrayIndexOutOfBoundsException(index+" not between 0 and "+(getSize()-1));
		}
	}
	
	public String toString() {
		return "Rule 331: expr ::= pw_logical_expr_oo ";
	}

}
