/*
 * Describes production 167, the left-recursive T_LOGICAL_AND rule with pw_trinary_expr_oo as its
 * right operand, which makes it the tightest of the three logical operators in Rules 163, 165 and
 * 167.
 */
package com.ibm.p8.engine.parser.core;

class Rule167 extends Rule {
    @Override
    public int getNumber() {
        return 167;
    }

    @Override
    public String getLhs() {
        return "pw_logical_and_oo";
    }

    @Override
    public int getSize() {
        return 3;
    }

    @Override
    public String getRhs(int k) {
        // Index 0 refers back to pw_logical_and_oo; valid k is 0 to 2 per getSize() of 3.
        switch(k) {
            case 0: return "pw_logical_and_oo";
            case 1: return "T_LOGICAL_AND";
            case 2: return "pw_trinary_expr_oo";
            default: throw new ArrayIndexOutOfBoundsException(k + " not between 0 and 2"); 
        }
    }
    @Override
    public String toString() {
        return "Rule 167: pw_logical_and_oo ::= pw_logical_and_oo T_LOGICAL_AND pw_trinary_expr_oo ";    
    }
}
