package com.ibm.p8.engine.parser.core;

/**
 * Production 277: pw_others ::= pw_preconversion_expr. It has a single symbol, so only index 0 is
 * valid.
 */
class Rule277 extends Rule
{
    /**
     * Get the index of the rule
     *
     * @return the index
     */
    public int getNumber() {
        return 277;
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
		return "pw_preconversion_expr";
            default:
                // Every index other than 0 throws, matching getSize of 1.
                throw new ArrayIndexOutOfBoundsException(index + " not between 0 and 0");
        }
    }

    /**
     * This text is not built from the methods; keep it consistent with getLhs and getRhs.
     */
    public String toString()
    {
        return "Rule 277: pw_others ::= pw_preconversion_expr ";
    }
}
