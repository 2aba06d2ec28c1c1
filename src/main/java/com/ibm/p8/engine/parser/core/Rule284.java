package com.ibm.p8.engine.parser.core;

/**
 * Production 284: class_name_reference ::= T_STRING. It has the same right side as rule 283 but a
 * different left side.
 */
class Rule284 extends Rule
{
    /**
     * Get the index of the rule
     *
     * @return the index
     */
    public int getNumber() {
        return 284;
    }

    /**
     * Get the name of the Lhs non-terminal
     *
     * @return the name of Lhs
     */
    public String getLhs()
    {
        return "class_name_reference";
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
                // Only index 0 is valid. Every other index throws.
                throw new ArrayIndexOutOfBoundsException(index + " not between 0 and 0");
        }
    }

    /**
     * This text is a hand-written copy of the rule; keep it consistent with the methods above.
     */
    public String toString()
    {
        return "Rule 284: class_name_reference ::= T_STRING ";
    }
}
