/*
 * Describes production 157, where for_expr is a non_empty_for_expr; Rule158 gives the empty
 * alternative.
 */
package com.ibm.p8.engine.parser.core;

class Rule157 extends Rule {
    @Override
    public int getNumber() {
        return 157;
    }

    @Override
    public String getLhs() {
        return "for_expr";
    }

    @Override
    public int getSize() {
        return 1;
    }

    @Override
    public String getRhs(int k) {
        // Only k of 0 is defined, in line with getSize() of 1; other indices throw.
        switch(k) {
            case 0: return "non_empty_for_expr";
            default: throw new ArrayIndexOutOfBoundsException(k + " not between 0 and 0"); 
        }
    }
    @Override
    public String toString() {
        return "Rule 157: for_expr ::= non_empty_for_expr ";    
    }
}
