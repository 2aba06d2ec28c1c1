package com.ibm.p8.engine.parser.core;

/**
 * Production 258: pw_functions_oo ::= T_INCLUDE pw_logical_expr_oo. It has two symbols and no
 * parentheses, unlike rules 256 and 257.
 */
class Rule258 extends Rule
{
    /**
     * Get the index of the rule
     *
     * @return the index
     */
    public int getNumber() {
        return 258;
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
		return "T_INCLUDE";
	    case 1:
		return "pw_logical_expr_oo";
            default:
                // getSize returns 2, so only positions 0 and 1 exist. Any other index throws.
                throw new ArrayIndexOutOfBoundsException(index + " not between 0 and 1");
        }
    }

    /**
     * Keep this text in step with getNumber, getLhs and the getRhs cases.
     */
    public String toString()
    {
        return "Rule 258: pw_functions_oo ::= T_INCLUDE pw_logical_expr_oo ";
    }
}
