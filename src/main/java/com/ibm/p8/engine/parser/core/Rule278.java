package com.ibm.p8.engine.parser.core;

/**
 * Production 278: pw_others ::= pw_not. It is a single-symbol rule whose only position is 0.
 */
class Rule278 extends Rule
{
    /**
     * Get the index of the rule
     *
     * @return the index
     */
    public int getNumber() {
        return 278;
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
		return "pw_not";
            default:
                // Any index other than 0 throws ArrayIndexOutOfBoundsException instead of
                // returning null.
                throw new ArrayIndexOutOfBoundsException(index + " not between 0 and 0");
        }
    }

    /**
     * This text is a hand-written copy; update it together with the methods above.
     */
    public String toString()
    {
        return "Rule 278: pw_others ::= pw_not ";
    }
}
