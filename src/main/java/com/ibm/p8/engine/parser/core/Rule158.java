/*
 * Describes production 158, the empty alternative of for_expr, which derives no symbols at all.
 */
package com.ibm.p8.engine.parser.core;

class Rule158 extends Rule {
    @Override
    public int getNumber() {
        return 158;
    }

    @Override
    public String getLhs() {
        return "for_expr";
    }

    @Override
    public int getSize() {
        return 0;
    }

    @Override
    public String getRhs(int k) {
        // With no cases, every k throws; the message's range of 0 to -1 reflects getSize() of 0.
        switch(k) {
            default: throw new ArrayIndexOutOfBoundsException(k + " not between 0 and -1"); 
        }
    }
    @Override
    public String toString() {
        return "Rule 158: for_expr ::= ";    
    }
}
