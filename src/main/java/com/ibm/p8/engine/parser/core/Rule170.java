/*
 * Describes production 170, the plain pw_assignment alternative: variable, T_EQUAL, then
 * pw_trinary_expr_oo; Rule169 has the same shape with list_expression on the left.
 */
package com.ibm.p8.engine.parser.core;

class Rule170 extends Rule {
    @Override
    public int getNumber() {
        return 170;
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
        // The three cases match getSize() of 3; any other k throws.
        switch(k) {
            case 0: return "variable";
            case 1: return "T_EQUAL";
            case 2: return "pw_trinary_expr_oo";
            default: throw new ArrayIndexOutOfBoundsException(k + " not between 0 and 2"); 
        }
    }
    @Override
    public String toString() {
        return "Rule 170: pw_assignment ::= variable T_EQUAL pw_trinary_expr_oo ";    
    }
}
