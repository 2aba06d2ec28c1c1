package com.ibm.p8.engine.parser.core;

/**
 * Production 272: pw_others ::= list_expression. It is a one-symbol rule whose only valid position
 * is 0.
 */
class Rule272 extends Rule
{
    /**
     * Get the index of the rule
     *
     * @return the index
     */
    public int getNumber() {
        return 272;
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
		return "list_expression";
            default:
                // Every index except 0 throws ArrayIndexOutOfBoundsException, matching getSize of
                // 1.
                throw new ArrayIndexOutOfBoundsException(index + " not between 0 and 0");
        }
    }

    /**
     * This text is not derived from the methods above; edit it by hand alongside them.
     */
    public String toString()
    {
        return "Rule 272: pw_others ::= list_expression ";
    }
}
