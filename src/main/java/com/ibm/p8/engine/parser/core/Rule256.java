package com.ibm.p8.engine.parser.core;

/**
 * Production 256 of the grammar: pw_functions_oo ::= T_EMPTY T_LPAR variable T_RPAR. The number,
 * left side, size and symbols below all describe this one rule and must be changed together.
 */
class Rule256 extends Rule
{
    /**
     * Get the index of the rule
     *
     * @return the index
     */
    public int getNumber() {
        return 256;
    }

    /**
     * Get the name of the Lhs non-terminal
     *
     * @return the name of Lhs
     */
    public String getLhs()
    {
        return "pw_functions_oo";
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
		return "T_EMPTY";
	    case 1:
		return "T_LPAR";
	    case 2:
		return "variable";
	    case 3:
		return "T_RPAR";
            default:
                // getSize returns 4, so only positions 0 to 3 are valid. Any other index,
                // including a negative one, throws instead of returning null.
                throw new ArrayIndexOutOfBoundsException(index + " not between 0 and 3");
        }
    }

    public String toString()
    {
        return "Rule 256: pw_functions_oo ::= T_EMPTY T_LPAR variable T_RPAR ";
    }
}
