package com.ibm.p8.engine.parser.core;

/**
 * Production 26: unticked_statement ::= T_GLOBAL global_var_list T_SEMICOLON. The statement is
 * terminated by T_SEMICOLON, which is the last symbol at position 2.
 */
class Rule26 extends Rule
{
    /**
     * Get the index of the rule
     *
     * @return the index
     */
    public int getNumber() {
        return 26;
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
		return "T_GLOBAL";
	    case 1:
		return "global_var_list";
	    case 2:
		return "T_SEMICOLON";
            default:
                // getSize returns 3. An index below 0 or above 2 throws
                // ArrayIndexOutOfBoundsException.
                throw new ArrayIndexOutOfBoundsException(index + " not between 0 and 2");
        }
    }

    /**
     * This text repeats the number and symbols literally, so edits to the rule must be copied
     * here.
     */
    public String toString()
    {
        return "Rule 26: unticked_statement ::= T_GLOBAL global_var_list T_SEMICOLON ";
    }
}
