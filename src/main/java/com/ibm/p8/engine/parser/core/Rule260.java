package com.ibm.p8.engine.parser.core;

/**
 * Production 260: pw_functions_oo ::= T_REQUIRE pw_logical_expr_oo. It has the same shape as the
 * include rules 258 and 259.
 */
class Rule260 extends Rule
{
    /**
     * Get the index of the rule
     *
     * @return the index
     */
    public int getNumber() {
        return 260;
    }

    /**
     * Get the name of the Lhs non-terminal
     *
     * @return the name of Lhs
     */
    public String getLhs()
    {
        return "pw_functions_oo";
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
		return "T_REQUIRE";
	    case 1:
		return "pw_logical_expr_oo";
            default:
                // Only indexes 0 and 1 are valid, matching getSize. Others throw.
                throw new ArrayIndexOutOfBoundsException(index + " not between 0 and 1");
        }
    }

    /**
     * This text is not derived from the methods above, so keep it consistent with getLhs and
     * getRhs by hand.
     */
    public String toString()
    {
        return "Rule 260: pw_functions_oo ::= T_REQUIRE pw_logical_expr_oo ";
    }
}
