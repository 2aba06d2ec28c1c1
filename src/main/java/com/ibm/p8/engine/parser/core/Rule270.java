package com.ibm.p8.engine.parser.core;

/**
 * Production 270: pw_others ::= scalar. It has a single symbol, so getSize is 1 and only index 0
 * exists.
 */
class Rule270 extends Rule
{
    /**
     * Get the index of the rule
     *
     * @return the index
     */
    public int getNumber() {
        return 270;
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
		return "scalar";
            default:
                // Any index other than 0 throws ArrayIndexOutOfBoundsException.
                throw new ArrayIndexOutOfBoundsException(index + " not between 0 and 0");
        }
    }

    /**
     * This is a hand-written copy of the rule; keep it in step with the methods.
     */
    public String toString()
    {
        return "Rule 270: pw_others ::= scalar ";
    }
}
