package com.ibm.p8.engine.parser.core;

/**
 * Production 263: pw_allocation_expr_oo ::= T_NEW class_name_reference ctor_arguments. Positions
 * run 0 to 2 in this order.
 */
class Rule263 extends Rule
{
    /**
     * Get the index of the rule
     *
     * @return the index
     */
    public int getNumber() {
        return 263;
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
		return "T_NEW";
	    case 1:
		return "class_name_reference";
	    case 2:
		return "ctor_arguments";
            default:
                // getSize returns 3. An index outside 0 to 2 throws instead of returning null.
                throw new ArrayIndexOutOfBoundsException(index + " not between 0 and 2");
        }
    }

    /**
     * This text is written by hand; any change to the symbol list must be repeated here.
     */
    public String toString()
    {
        return "Rule 263: pw_allocation_expr_oo ::= T_NEW class_name_reference ctor_arguments ";
    }
}
