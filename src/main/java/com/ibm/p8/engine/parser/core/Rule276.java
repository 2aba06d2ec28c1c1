package com.ibm.p8.engine.parser.core;

/**
 * Production 276: pw_others ::= pw_unary_minus_expr. It is a single-symbol rule, so getSize is 1.
 */
class Rule276 extends Rule
{
    /**
     * Get the index of the rule
     *
     * @return the index
     */
    public int getNumber() {
        return 276;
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
		return "pw_unary_minus_expr";
            default:
                // Any index except 0, negative ones included, throws
                // ArrayIndexOutOfBoundsException.
                throw new ArrayIndexOutOfBoundsException(index + " not between 0 and 0");
        }
    }

    /**
     * This text is a literal copy of the rule and must be kept in step by hand.
     */
    public String toString()
    {
        return "Rule 276: pw_others ::= pw_unary_minus_expr ";
    }
}
