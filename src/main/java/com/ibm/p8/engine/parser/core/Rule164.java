/*
 * Describes production 164, where pw_logical_xor_oo reduces to pw_logical_and_oo alone when no
 * T_LOGICAL_XOR is present; Rule165 is the recursive form.
 */
package com.ibm.p8.engine.parser.core;

class Rule164 extends Rule {
    @Override
    public int getNumber() {
        return 164;
    }

    @Override
    public String getLhs() {
        return "pw_logical_xor_oo";
    }

    @Override
    public int getSize() {
        return 1;
    }

    @Override
    public String getRhs(int k) {
        // The single case matches getSize() of 1; any other k throws.
        switch(k) {
            case 0: return "pw_logical_and_oo";
            default: throw new ArrayIndexOutOfBoundsException(k + " not between 0 and 0"); 
        }
    }
    @Override
    public String toString() {
        return "Rule 164: pw_logical_xor_oo ::= pw_logical_and_oo ";    
    }
}
