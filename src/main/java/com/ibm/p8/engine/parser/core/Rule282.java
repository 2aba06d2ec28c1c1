package com.ibm.p8.engine.parser.core;

/**
 * Production 282, class_function_call, has six symbols. It matches rule 281 except that position 2
 * is variable_without_objects instead of T_STRING, so the two rules differ only there.
 */
class Rule282 extends Rule
{
    /**
     * Get the index of the rule
     *
     * @return the index
     */
    public int getNumber() {
        return 282;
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
		return "variable_without_objects";
	    case 3:
		return "T_LPAR";
	    case 4:
		return "function_call_parameter_list";
	    case 5:
		return "T_RPAR";
            default:
                // getSize returns 6. An index below 0 or above 5 throws instead of returning null.
                throw new ArrayIndexOutOfBoundsException(index + " not between 0 and 5");
        }
    }

    /**
     * This text is a literal copy of the rule; any change to getLhs or getRhs must be repeated
     * here.
     */
    public String toString()
    {
        return "Rule 282: class_function_call ::= fully_qualified_class_name T_PAAMAYIM_NEKUDOTAYIM variable_without_objects T_LPAR function_call_parameter_list T_RPAR ";
    }
}
