package com.ibm.p8.engine.parser.core;

/**
 * Production 281, class_function_call, has six symbols: fully_qualified_class_name,
 * T_PAAMAYIM_NEKUDOTAYIM, T_STRING, T_LPAR, function_call_parameter_list, T_RPAR. The called name
 * at position 2 is a T_STRING.
 */
class Rule281 extends Rule
{
    /**
     * Get the index of the rule
     *
     * @return the index
     */
    public int getNumber() {
        return 281;
    }

    /**
     * Get the name of the Lhs non-terminal
     *
     * @return the name of Lhs
     */
    public String getLhs()
    {
        return "class_function_call";
    }

    /**
     * Get the number of Rhs
     *
     * @return the number of Rhs
     */

    public int getSize()
    {
        return 6;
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
		return "fully_qualified_class_name";
	    case 1:
		return "T_PAAMAYIM_NEKUDOTAYIM";
	    case 2:
		return "T_STRING";
	    case 3:
		return "T_LPAR";
	    case 4:
		return "function_call_parameter_list";
	    case 5:
		return "T_RPAR";
            default:
                // getSize returns 6, so only positions 0 to 5 exist. Any other index throws
                // ArrayIndexOutOfBoundsException.
                throw new ArrayIndexOutOfBoundsException(index + " not between 0 and 5");
        }
    }

    /**
     * This text is written out by hand and must list the same six symbols in the same order as
     * getRhs.
     */
    public String toString()
    {
        return "Rule 281: class_function_call ::= fully_qualified_class_name T_PAAMAYIM_NEKUDOTAYIM T_STRING T_LPAR function_call_parameter_list T_RPAR ";
    }
}
