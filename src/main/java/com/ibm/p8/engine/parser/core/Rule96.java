/*
 * Describes rule 96, the empty production that starts new_elseif_list, which reports size 0.
 */
package com.ibm.p8.engine.parser.core;

class Rule96 extends Rule {
			public int getNumber() { return 96;  }
			public String getLhs() {return "new_elseif_list";}
			public int getSize() { return 0; }
			public String getRhs(int i) {
				switch (i) {
				// Every index throws; for example, index 0 gives "0 not between 0 and -1".
				default: throw new ArrayIndexOutOfBoundsException(i+" not between 0 and "+(0-1));
				}
			}
			public String toString() {return "Rule 96: new_elseif_list ::= ";}
		}
