/*
 * Describes grammar rule 319, in which scalar spans three symbols: an encaps_list enclosed by
 * T_START_HEREDOC and T_END_HEREDOC.
 */
package com.ibm.p8.engine.parser.core;

class Rule319 extends Rule {

	public int getNumber() {
		return 319;
	}

	public String getLhs() {
		return "scalar";
	}

	public int getSize() {
		// Kept equal to the number of cases in getRhs, because the exception message takes its
		// upper bound, 2, from this value.
		return 3;
	}

	public String getRhs(int index) {
		switch (index) {
			case 0 : return "T_START_HEREDOC";
			case 1 : return "encaps_list";
			case 2 : return "T_END_HEREDOC";
			 default : throw new ArrayIndexOutOfBoundsException(index+" not between 0 and "+(getSize()-1));
		}
	}
	
	public String toString() {
		return "Rule 319: scalar ::= T_START_HEREDOC encaps_list T_END_HEREDOC ";
	}

}
