package com.ibm.p8.engine.parser.core;

/**
 * Production 269: pw_others ::= T_ARRAY T_LPAR array_pair_list T_RPAR. It has four symbols,
 * indexed 0 to 3.
 */
class Rule269 extends Rule
{
    /**
     * Get the index of the rule
     *
     * @return the index
     */
    public int getNumber() {
        return 269;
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
		return "T_ARRAY";
	    case 1:
		return "T_LPAR";
	    case 2:
		return "array_pair_list";
	    case 3:
		return "T_RPAR";
            default:
                // getSize returns 4. Any index below 0 or above 3 throws instead of returning
                // null.
                throw new ArrayIndexOutOfBoundsException(index + " not between 0 and 3");
        }
    }

    /**
     * This is a literal copy of the production; change it whenever the symbols above change.
     */
    public String toString()
    {
        return "Rule 269: pw_others ::= T_ARRAY T_LPAR array_pair_list T_RPAR ";
    }
}
