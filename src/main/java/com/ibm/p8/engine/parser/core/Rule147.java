/*
 * Describes production 147, member_modifier ::= T_FINAL, exposing its number, left-hand
 * nonterminal, right-hand length and symbols.
 */
package com.ibm.p8.engine.parser.core;

class Rule147 extends Rule {
    @Override
    public int getNumber() {
        return 147;
    }

    @Override
    public String getLhs() {
        return "member_modifier";
    }

    @Override
    public int getSize() {
        return 1;
    }

    @Override
    public String getRhs(int k) {
        // Only index 0 is valid, matching getSize() of 1; any other k, negative included, throws.
        switch(k) {
            case 0: return "T_FINAL";
            default: throw new ArrayIndexOutOfBoundsException(k + " not between 0 and 0"); 
        }
    }
    @Override
    public String toString() {
        return "Rule 147: member_modifier ::= T_FINAL ";    
    }
}
