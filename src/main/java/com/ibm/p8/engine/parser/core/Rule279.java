package com.ibm.p8.engine.parser.core;

/**
 * Production 279: function_call ::= T_STRING T_LPAR function_call_parameter_list T_RPAR. It is a
 * call by plain name, with the parameter list at position 2.
 */
class Rule279 extends Rule
{
    /**
     * Get the index of the rule
     *
     * @return the index
     */
    public int getNumber() {
        return 279;
    }

    /**
     * Get the name of the Lhs non-terminal
     *
     * @return the name of Lhs
     */
    public String getLhs()
    {
        return "function_call";
    }

    /**
     * Get the number of Rhs
     *
     * @return the number of Rhs
     */

    public int getSize()
    {
        return 4;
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
		return "T_STRING";
	    case 1:
		return "T_LPAR";
	    case 2:
		return "function_call_parameter_list";
	    case 3:
		return "T_RPAR";
            default:
                // getSize returns 4, so only positions 0 to 3 exist. Any other index throws
                // ArrayIndexOutOfBoundsException.
                throw new ArrayIndexOutOfBoundsException(index + " not between 0 and 3");
        }
    }

    /**
     * This text repeats the rule literally and must be kept consistent with getLhs and getRhs.
     */
    public String toString()
    {
        return "Rule 279: function_call ::= T_STRING T_LPAR function_call_parameter_list T_RPAR ";
    }
}
