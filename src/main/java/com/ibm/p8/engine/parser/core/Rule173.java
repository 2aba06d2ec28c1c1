/*
 * Describes production 173, a pw_assignment using T_PLUS_EQUAL between a variable and a
 * pw_trinary_expr_oo; Rule174 is the same shape with T_MINUS_EQUAL.
 */
package com.ibm.p8.engine.parser.core;

class Rule173 extends Rule {
    @Override
    public int getNumber() {
        return 173;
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
        // Valid k is 0 to 2, one per symbol counted by getSize(); others throw.
        switch(k) {
            case 0: return "variable";
            case 1: return "T_PLUS_EQUAL";
            case 2: return "pw_trinary_expr_oo";
            default: throw new ArrayIndexOutOfBoundsException(k + " not between 0 and 2"); 
        }
    }
    @Override
    public String toString() {
        return "Rule 173: pw_assignment ::= variable T_PLUS_EQUAL pw_trinary_expr_oo ";    
    }
}
