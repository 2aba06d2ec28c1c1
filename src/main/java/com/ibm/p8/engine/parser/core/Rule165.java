/*
 * Describes production 165, the left-recursive T_LOGICAL_XOR rule; because its right operand is
 * pw_logical_and_oo, T_LOGICAL_AND binds tighter, and x T_LOGICAL_XOR y T_LOGICAL_XOR z groups x
 * with y first.
 */
package com.ibm.p8.engine.parser.core;

class Rule165 extends Rule {
    @Override
    public int getNumber() {
        return 165;
    }

    @Override
    public String getLhs() {
        return "pw_logical_xor_oo";
    }

    @Override
    public int getSize() {
        return 3;
    }

    @Override
    public String getRhs(int k) {
        switch(k) {
            // Indices 0 to 2 match getSize() of 3; any other k throws.
            case 0: return "pw_logical_xor_oo";
            case 1: return "T_LOGICAL_XOR";
            case 2: return "pw_logical_and_oo";
            default: throw new ArrayIndexOutOfBoundsException(k + " not between 0 and 2"); 
        }
    }
    @Override
    public String toString() {
        return "Rule 165: pw_logical_xor_oo ::= pw_logical_xor_oo T_LOGICAL_XOR pw_logical_and_oo ";    
    }
}
