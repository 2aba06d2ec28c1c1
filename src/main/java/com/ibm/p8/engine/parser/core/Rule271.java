package com.ibm.p8.engine.parser.core;

/**
 * Production 271: pw_others ::= pw_print. It has a single symbol, so getSize is 1 and only index 0
 * exists.
 */
class Rule271 extends Rule
{
    /**
     * Get the index of the rule
     *
     * @return the index
     */
    public int getNumber() {
        return 271;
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
		return "pw_print";
            default:
                // Any index other than 0, including a negative one, throws.
                throw new ArrayIndexOutOfBoundsException(index + " not between 0 and 0");
        }
    }

    /**
     * This text mirrors getLhs and getRhs and must be updated together with them.
     */
    public String toString()
    {
        return "Rule 271: pw_others ::= pw_print ";
    }
}
