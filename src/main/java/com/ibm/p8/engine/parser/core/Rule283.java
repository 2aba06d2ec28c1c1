package com.ibm.p8.engine.parser.core;

/**
 * Production 283: fully_qualified_class_name ::= T_STRING. It is a single-token rule, so getSize
 * is 1 and only index 0 exists.
 */
class Rule283 extends Rule
{
    /**
     * Get the index of the rule
     *
     * @return the index
     */
    public int getNumber() {
        return 283;
    }

    /**
     * Get the name of the Lhs non-terminal
     *
     * @return the name of Lhs
     */
    public String getLhs()
    {
        return "fully_qualified_class_name";
    }

    /**
     * Get the number of Rhs
     *
     * @return the number of Rhs
     */

    public int getSize()
    {
        return 1;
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
            default:
                // Any index other than 0 throws ArrayIndexOutOfBoundsException.
                throw new ArrayIndexOutOfBoundsException(index + " not between 0 and 0");
        }
    }

    /**
     * This text mirrors getNumber, getLhs and getRhs and must be edited with them.
     */
    public String toString()
    {
        return "Rule 283: fully_qualified_class_name ::= T_STRING ";
    }
}
