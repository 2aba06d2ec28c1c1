/*
 * Describes production 174, a pw_assignment using T_MINUS_EQUAL between a variable and a
 * pw_trinary_expr_oo, otherwise the same shape as Rule173.
 */
package com.ibm.p8.engine.parser.core;

class Rule174 extends Rule {
    @Override
    public int getNumber() {
        return 174;
    }

    @Override
    public String getLhs() {
        return "pw_assignment";
    }

    @Override
    public int getSize() {
        return 3;
    }

    @Override
    public String getRhs(int k) {
        // Indices 0 to 2 match getSize() of 3; any other k, including negatives, throws.
        switch(k) {
            case 0: return "variable";
            case 1: return "T_MINUS_EQUAL";
            case 2: return "pw_trinary_expr_oo";
            default: throw new ArrayIndexOutOfBoundsException(k + " not between 0 and 2"); 
        }
    }
    @Override
    public String toString() {
        return "Rule 174: pw_assignment ::= variable T_MINUS_EQUAL pw_trinary_expr_oo ";    
    }
}
