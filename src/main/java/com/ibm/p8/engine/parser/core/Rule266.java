package com.ibm.p8.engine.parser.core;

/**
 * Production 266: pw_others ::= T_DIE exit_expr. It is the same as rule 265 apart from T_DIE in
 * position 0.
 */
class Rule266 extends Rule
{
    /**
     * Get the index of the rule
     *
     * @return the index
     */
    public int getNumber() {
        return 266;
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
        return 2;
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
		return "T_DIE";
	    case 1:
		return "exit_expr";
            default:
                // Indexes other than 0 and 1 throw ArrayIndexOutOfBoundsException, matching
                // getSize of 2.
                throw new ArrayIndexOutOfBoundsException(index + " not between 0 and 1");
        }
    }

    /**
     * This text is not built from the methods, so keep it in step by hand.
     */
    public String toString()
    {
        return "Rule 266: pw_others ::= T_DIE exit_expr ";
    }
}
