package com.ibm.p8.engine.parser.core;

/**
 * Production 280: function_call ::= variable_without_objects T_LPAR function_call_parameter_list
 * T_RPAR. It is the same as rule 279 except that position 0 is variable_without_objects, not
 * T_STRING.
 */
class Rule280 extends Rule
{
    /**
     * Get the index of the rule
     *
     * @return the index
     */
    public int getNumber() {
        return 280;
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
		return "variable_without_objects";
	    case 1:
		return "T_LPAR";
	    case 2:
		return "function_call_parameter_list";
	    case 3:
		return "T_RPAR";
            default:
                // Only indexes 0 to 3 are valid, as getSize reports 4. Others throw
                // ArrayIndexOutOfBoundsException.
                throw new ArrayIndexOutOfBoundsException(index + " not between 0 and 3");
        }
    }

    /**
     * This text is a literal copy of the production; keep it in step when the symbols change.
     */
    public String toString()
    {
        return "Rule 280: function_call ::= variable_without_objects T_LPAR function_call_parameter_list T_RPAR ";
    }
}
