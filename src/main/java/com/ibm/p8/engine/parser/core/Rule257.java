package com.ibm.p8.engine.parser.core;

/**
 * Production 257: pw_functions_oo ::= T_EVAL T_LPAR expr T_RPAR. It has the same four-symbol shape
 * as rule 256, but here an expr sits between the parentheses, not a variable.
 */
class Rule257 extends Rule
{
    /**
     * Get the index of the rule
     *
     * @return the index
     */
    public int getNumber() {
        return 257;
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
		return "T_EVAL";
	    case 1:
		return "T_LPAR";
	    case 2:
		return "expr";
	    case 3:
		return "T_RPAR";
            default:
                // Positions match getSize (4). An index outside 0 to 3 throws
                // ArrayIndexOutOfBoundsException.
                throw new ArrayIndexOutOfBoundsException(index + " not between 0 and 3");
        }
    }

    /**
     * This text is written out by hand rather than built from getLhs and getRhs, so any change to
     * the rule must be repeated here.
     */
    public String toString()
    {
        return "Rule 257: pw_functions_oo ::= T_EVAL T_LPAR expr T_RPAR ";
    }
}
