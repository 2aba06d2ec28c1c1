package com.ibm.p8.engine.parser.custom;

import com.ibm.p8.engine.parser.core.Token;

/**
 * A token carrying an integer value.
 */
public class IntegerToken extends Token
{
    /**
     * Set once by the constructor and never changed.
     */
    private int value; // value of the token.

    public int getValue() { return value; }

    public IntegerToken(int value)
    {
        this.value = value;
    }

    /**
     * toString method for the class
     *
     * @return the value of the token in string format
     */
    public String toString()
    {
        // Decimal text of the value, so -5 gives "-5".
        return Integer.toString(value);
    }
}
