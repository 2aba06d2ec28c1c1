package com.ibm.p8.engine.parser.core;

/**
 * Production 265: pw_others ::= T_EXIT exit_expr. It shares exit_expr with rule 266 and differs
 * only in the leading token.
 */
class Rule265 extends Rule
{
    /**
     * Get the index of the rule
     *
     * @return the index
     */
    public int getNumber() {
        return 265;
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
		return "T_EXIT";
	    case 1:
		return "exit_expr";
            default:
                // getSize returns 2, so only positions 0 and 1 exist. Others throw.
                throw new ArrayIndexOutOfBoundsException(index + " not between 0 and 1");
        }
    }

    /**
     * This text is a literal copy of the rule and must be updated together with it.
     */
    public String toString()
    {
        return "Rule 265: pw_others ::= T_EXIT exit_expr ";
    }
}
