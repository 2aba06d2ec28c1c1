/*
 * Describes production 168: pw_print is T_PRINT followed by one pw_trinary_expr_oo.
 */
package com.ibm.p8.engine.parser.core;

class Rule168 extends Rule {
    @Override
    public int getNumber() {
        return 168;
    }

    @Override
    public String getLhs() {
        return "pw_print";
    }

    @Override
    public int getSize() {
        return 2;
    }

    @Override
    public String getRhs(int k) {
        // Positions 0 and 1 match getSize() of 2; any other k, including a negative one, throws
        // ArrayIndexOutOfBoundsException.
        switch(k) {
            case 0: return "T_PRINT";
            case 1: return "pw_trinary_expr_oo";
            default: throw new ArrayIndexOutOfBoundsException(k + " not between 0 and 1"); 
        }
    }
    @Override
    public String toString() {
        return "Rule 168: pw_print ::= T_PRINT pw_trinary_expr_oo ";    
    }
}
