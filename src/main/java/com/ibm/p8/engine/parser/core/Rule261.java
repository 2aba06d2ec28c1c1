package com.ibm.p8.engine.parser.core;

/**
 * Production 261: pw_functions_oo ::= T_REQUIRE_ONCE pw_logical_expr_oo. It differs from rule 260
 * only in the first token.
 */
class Rule261 extends Rule
{
    /**
     * Get the index of the rule
     *
     * @return the index
     */
    public int getNumber() {
        return 261;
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
		return "T_REQUIRE_ONCE";
	    case 1:
		return "pw_logical_expr_oo";
            default:
                // getSize returns 2, so only positions 0 and 1 exist. Any other index throws
                // ArrayIndexOutOfBoundsException.
                throw new ArrayIndexOutOfBoundsException(index + " not between 0 and 1");
        }
    }

    /**
     * This is a literal copy of the production and must be kept in step with the methods above.
     */
    public String toString()
    {
        return "Rule 261: pw_functions_oo ::= T_REQUIRE_ONCE pw_logical_expr_oo ";
    }
}
