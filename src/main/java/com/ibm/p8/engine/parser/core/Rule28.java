package com.ibm.p8.engine.parser.core;

/**
 * Production 28: unticked_statement ::= T_ECHO echo_expr_list T_SEMICOLON. It has the same
 * three-symbol statement shape as rules 26 and 27.
 */
class Rule28 extends Rule
{
    /**
     * Get the index of the rule
     *
     * @return the index
     */
    public int getNumber() {
        return 28;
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
		return "T_ECHO";
	    case 1:
		return "echo_expr_list";
	    case 2:
		return "T_SEMICOLON";
            default:
                // getSize returns 3. An index outside 0 to 2 throws instead of returning null.
                throw new ArrayIndexOutOfBoundsException(index + " not between 0 and 2");
        }
    }

    /**
     * This text is written by hand and must match getNumber, getLhs and every getRhs case.
     */
    public String toString()
    {
        return "Rule 28: unticked_statement ::= T_ECHO echo_expr_list T_SEMICOLON ";
    }
}
