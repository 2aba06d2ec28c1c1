package com.ibm.p8.engine.parser.core;

/**
 * Production 264: pw_allocation_expr_oo ::= T_CLONE expr. It has two symbols, matching getSize.
 */
class Rule264 extends Rule
{
    /**
     * Get the index of the rule
     *
     * @return the index
     */
    public int getNumber() {
        return 264;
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
        return 2;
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
		return "T_CLONE";
	    case 1:
		return "expr";
            default:
                // Only indexes 0 and 1 are valid. Every other index throws
                // ArrayIndexOutOfBoundsException.
                throw new ArrayIndexOutOfBoundsException(index + " not between 0 and 1");
        }
    }

    /**
     * Keep this text identical in content to getLhs and the getRhs cases.
     */
    public String toString()
    {
        return "Rule 264: pw_allocation_expr_oo ::= T_CLONE expr ";
    }
}
