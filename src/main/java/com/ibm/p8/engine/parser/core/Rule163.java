/*
 * Describes production 163, a left-recursive rule for T_LOGICAL_OR whose right operand is the
 * tighter pw_logical_xor_oo, so T_LOGICAL_OR binds more loosely than T_LOGICAL_XOR and groups left
 * to right.
 */
package com.ibm.p8.engine.parser.core;

class Rule163 extends Rule {
    @Override
    public int getNumber() {
        return 163;
    }

    @Override
    public String getLhs() {
        return "pw_logical_or_oo";
    }

    @Override
    public int getSize() {
        return 3;
    }

    @Override
    public String getRhs(int k) {
        switch(k) {
            // Index 0 is the left-hand nonterminal itself; indices 0 to 2 are valid per getSize()
            // of 3.
            case 0: return "pw_logical_or_oo";
            case 1: return "T_LOGICAL_OR";
            case 2: return "pw_logical_xor_oo";
            default: throw new ArrayIndexOutOfBoundsException(k + " not between 0 and 2"); 
        }
    }
    @Override
    public String toString() {
        return "Rule 163: pw_logical_or_oo ::= pw_logical_or_oo T_LOGICAL_OR pw_logical_xor_oo ";    
    }
}
