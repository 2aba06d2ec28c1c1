package com.ibm.p8.engine.parser.core;

/**
 * Production 27: unticked_statement ::= T_STATIC static_var_list T_SEMICOLON. It has the same
 * three-symbol shape as rule 26, with T_SEMICOLON last.
 */
class Rule27 extends Rule
{
    /**
     * Get the index of the rule
     *
     * @return the index
     */
    public int getNumber() {
        return 27;
    }

    /**
     * Get the name of the Lhs non-terminal
     *
     * @return the name of Lhs
     */
    public String getLhs()
    {
        return "unticked_statement";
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
		return "T_STATIC";
	    case 1:
		return "static_var_list";
	    case 2:
		return "T_SEMICOLON";
            default:
                // getSize returns 3, so only indexes 0 to 2 are valid. Others throw
                // ArrayIndexOutOfBoundsException.
                throw new ArrayIndexOutOfBoundsException(index + " not between 0 and 2");
        }
    }

    /**
     * This text repeats the rule by hand and must match getNumber, getLhs and getRhs.
     */
    public String toString()
    {
        return "Rule 27: unticked_statement ::= T_STATIC static_var_list T_SEMICOLON ";
    }
}
