package com.ibm.p8.engine.parser.core;

/**
 * Production 262: pw_allocation_expr_oo ::= pw_others. It is a single-symbol rule, so getSize is
 * 1.
 */
class Rule262 extends Rule
{
    /**
     * Get the index of the rule
     *
     * @return the index
     */
    public int getNumber() {
        return 262;
    }

    /**
     * Get the name of the Lhs non-terminal
     *
     * @return the name of Lhs
     */
    public String getLhs()
    {
        return "pw_allocation_expr_oo";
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
		return "pw_others";
            default:
                // Only index 0 is valid. Any other index, including a negative one, throws.
                throw new ArrayIndexOutOfBoundsException(index + " not between 0 and 0");
        }
    }

    /**
     * This text mirrors getNumber, getLhs and getRhs and must be updated with them.
     */
    public String toString()
    {
        return "Rule 262: pw_allocation_expr_oo ::= pw_others ";
    }
}
