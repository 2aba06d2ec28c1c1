/*
 * Describes production 166, the bottom of the logical chain, where pw_logical_and_oo is just a
 * pw_trinary_expr_oo; Rule167 adds the T_LOGICAL_AND form.
 */
package com.ibm.p8.engine.parser.core;

class Rule166 extends Rule {
    @Override
    public int getNumber() {
        return 166;
    }

    @Override
    public String getLhs() {
        return "pw_logical_and_oo";
    }

    @Override
    public int getSize() {
        return 1;
    }

    @Override
    public String getRhs(int k) {
        // Only k of 0 is defined, per getSize() of 1.
        switch(k) {
            case 0: return "pw_trinary_expr_oo";
            default: throw new ArrayIndexOutOfBoundsException(k + " not between 0 and 0"); 
        }
    }
    @Override
    public String toString() {
        return "Rule 166: pw_logical_and_oo ::= pw_trinary_expr_oo ";    
    }
}
