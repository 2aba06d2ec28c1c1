/*
 * Describes production 162, which lets pw_logical_or_oo be just a pw_logical_xor_oo when no
 * T_LOGICAL_OR appears; Rule163 is the recursive alternative.
 */
package com.ibm.p8.engine.parser.core;

class Rule162 extends Rule {
    @Override
    public int getNumber() {
        return 162;
    }

    @Override
    public String getLhs() {
        return "pw_logical_or_oo";
    }

    @Override
    public int getSize() {
        return 1;
    }

    @Override
    public String getRhs(int k) {
        // k of 0 is the sole valid index, matching getSize() of 1.
        switch(k) {
            case 0: return "pw_logical_xor_oo";
            default: throw new ArrayIndexOutOfBoundsException(k + " not between 0 and 0"); 
        }
    }
    @Override
    public String toString() {
        return "Rule 162: pw_logical_or_oo ::= pw_logical_xor_oo ";    
    }
}
