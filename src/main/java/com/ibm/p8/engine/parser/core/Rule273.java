package com.ibm.p8.engine.parser.core;

/**
 * Production 273: pw_others ::= variable. It is a one-symbol rule, so getSize is 1.
 */
class Rule273 extends Rule
{
    /**
     * Get the index of the rule
     *
     * @return the index
     */
    public int getNumber() {
        return 273;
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
		return "variable";
            default:
                // Only index 0 is valid. Any other index throws instead of returning null.
                throw new ArrayIndexOutOfBoundsException(index + " not between 0 and 0");
        }
    }

    /**
     * This is a literal copy of the rule; keep it consistent with getLhs and getRhs.
     */
    public String toString()
    {
        return "Rule 273: pw_others ::= variable ";
    }
}
