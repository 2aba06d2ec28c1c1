package com.ibm.p8.engine.parser.core;

/**
 * Production 259: pw_functions_oo ::= T_INCLUDE_ONCE pw_logical_expr_oo. It differs from rule 258
 * only in the leading token.
 */
class Rule259 extends Rule
{
    /**
     * Get the index of the rule
     *
     * @return the index
     */
    public int getNumber() {
        return 259;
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
		return "T_INCLUDE_ONCE";
	    case 1:
		return "pw_logical_expr_oo";
            default:
                // Two symbols, as getSize reports, so only indexes 0 and 1 are valid. Every other
                // index throws.
                throw new ArrayIndexOutOfBoundsException(index + " not between 0 and 1");
        }
    }

    /**
     * This is a hand-written copy of the rule and must match getLhs and getRhs.
     */
    public String toString()
    {
        return "Rule 259: pw_functions_oo ::= T_INCLUDE_ONCE pw_logical_expr_oo ";
    }
}
