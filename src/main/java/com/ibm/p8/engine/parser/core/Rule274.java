package com.ibm.p8.engine.parser.core;

/**
 * Production 274: pw_others ::= pw_assignment. It has a single symbol at position 0.
 */
class Rule274 extends Rule
{
    /**
     * Get the index of the rule
     *
     * @return the index
     */
    public int getNumber() {
        return 274;
    }

    /**
     * Get the name of the Lhs non-terminal
     *
     * @return the name of Lhs
     */
    public String getLhs()
    {
        return "pw_others";
    }

    /**
     * Get the number of Rhs
     *
     * @return the number of Rhs
     */

    public int getSize()
    {
        return 1;
    }

    /**
     * Get the rhs at specified position
     *
     * @param index position of rhs
     * @return name of the rhs at specified position
     */ 
    public String getRhs(int index)
    {
        switch(index) {
	    case 0:
		return "pw_assignment";
            default:
                // Any index other than 0 throws ArrayIndexOutOfBoundsException, as getSize is 1.
                throw new ArrayIndexOutOfBoundsException(index + " not between 0 and 0");
        }
    }

    /**
     * This text repeats the rule by hand and must change whenever the rule does.
     */
    public String toString()
    {
        return "Rule 274: pw_others ::= pw_assignment ";
    }
}
