/*
 * Carries a literal's numeric value as a double so the parser can read it through getValue instead
 * of reparsing source text.
 */
package com.ibm.p8.engine.parser.custom;

import com.ibm.p8.engine.parser.core.Token;

/**
 * A token carrying a double value: a T_DNUMBER, or an integer literal too big for an int.
 */
public class DoubleToken extends Token
{
    /**
     * Set once by the constructor and never changed.
     */
    private double value; // value of the token.

    public double getValue() { return value; }

    public DoubleToken(double value)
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
        // Uses Java's double formatting, not the literal's spelling: 3000000000 prints as "3.0E9"
        // and 1.50 as "1.5".
        return Double.toString(value);
    }
}
