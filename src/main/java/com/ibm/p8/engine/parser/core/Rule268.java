package com.ibm.p8.engine.parser.core;

/**
 * Production 268: pw_others ::= T_LPAR expr T_RPAR. It is a parenthesised expression of three
 * symbols.
 */
class Rule268 extends Rule
{
    /**
     * Get the index of the rule
     *
     * @return the index
     */
    public int getNumber() {
        return 268;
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
		return "T_LPAR";
	    case 1:
		return "expr";
	    case 2:
		return "T_RPAR";
            default:
                // Only positions 0 to 2 exist, as getSize reports. Other indexes throw
                // ArrayIndexOutOfBoundsException.
                throw new ArrayIndexOutOfBoundsException(index + " not between 0 and 2");
        }
    }

    /**
     * This text is written out by hand; keep it consistent with getLhs and getRhs.
     */
    public String toString()
    {
        return "Rule 268: pw_others ::= T_LPAR expr T_RPAR ";
    }
}
