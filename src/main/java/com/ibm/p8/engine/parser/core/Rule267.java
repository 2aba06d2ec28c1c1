package com.ibm.p8.engine.parser.core;

/**
 * Production 267: pw_others ::= T_BACK_QUOTE encaps_list T_BACK_QUOTE. The same token appears at
 * positions 0 and 2, so the index, not the name, tells them apart.
 */
class Rule267 extends Rule
{
    /**
     * Get the index of the rule
     *
     * @return the index
     */
    public int getNumber() {
        return 267;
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
        return 3;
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
		return "T_BACK_QUOTE";
	    case 1:
		return "encaps_list";
	    case 2:
		return "T_BACK_QUOTE";
            default:
                // getSize returns 3. An index outside 0 to 2 throws.
                throw new ArrayIndexOutOfBoundsException(index + " not between 0 and 2");
        }
    }

    /**
     * This text must list the same three symbols in the same order as getRhs.
     */
    public String toString()
    {
        return "Rule 267: pw_others ::= T_BACK_QUOTE encaps_list T_BACK_QUOTE ";
    }
}
