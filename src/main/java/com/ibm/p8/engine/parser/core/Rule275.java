package com.ibm.p8.engine.parser.core;

/**
 * Production 275: pw_others ::= pw_unary_plus_expr. It is a single-symbol rule, so getSize is 1.
 */
class Rule275 extends Rule
{
    /**
     * Get the index of the rule
     *
     * @return the index
     */
    public int getNumber() {
        return 275;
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
		return "pw_unary_plus_expr";
            default:
                // Only position 0 exists. Every other index throws.
                throw new ArrayIndexOutOfBoundsException(index + " not between 0 and 0");
        }
    }

    /**
     * Keep this hand-written text identical in content to getNumber, getLhs and getRhs.
     */
    public String toString()
    {
        return "Rule 275: pw_others ::= pw_unary_plus_expr ";
    }
}
